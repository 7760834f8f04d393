/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package com.calnonia.presentation.tips.close;

public final class CloseTipLookupName {
  public static String className = "com.calnonia.presentation.tips.close.g";
}
