/*
 * Keeps a class name string in a public static field that callers can reassign.
 */
package com.calnonia.presentation.main;

public final class MainActivityClassRefs {
  public static String className = "com.calnonia.presentation.main.h0";
}
