package com.calnonia.presentation.in_app;

/**
 * Holds the class name of the in-app view model.
 */
public final class InAppViewModelClassName {
  /**
   * Same string as InAppViewModelClassNameAlt; editing one alone makes them differ.
   */
  public static String className = "com.calnonia.presentation.in_app.V";
}
