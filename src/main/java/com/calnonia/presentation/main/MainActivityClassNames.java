/*
 * Holds one fully qualified class name in a public, reassignable static string.
 */
package com.calnonia.presentation.main;

public final class MainActivityClassNames {
  public static String className = "com.calnonia.presentation.main.h0";
}
