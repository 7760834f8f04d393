/*
 * Same class name as SpecialModuleNames, in a separate mutable field.
 */
package com.calnonia.presentation.special;

public final class SpecialModuleNamesAlt {
  public static String targetClassName = "com.calnonia.presentation.special.i0";
}
