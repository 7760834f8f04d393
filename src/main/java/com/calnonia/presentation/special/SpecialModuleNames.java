/*
 * Public, mutable static field naming a class in this package.
 */
package com.calnonia.presentation.special;

public final class SpecialModuleNames {
  public static String targetClassName = "com.calnonia.presentation.special.i0";
}
