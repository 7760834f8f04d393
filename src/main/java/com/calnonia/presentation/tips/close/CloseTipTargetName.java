/*
 * Holds the same class name string as CloseTipLookupName, in a mutable static field.
 */
package com.calnonia.presentation.tips.close;

public final class CloseTipTargetName {
  public static String className = "com.calnonia.presentation.tips.close.g";
}
