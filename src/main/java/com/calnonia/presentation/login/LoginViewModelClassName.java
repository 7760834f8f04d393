package com.calnonia.presentation.login;

/**
 * Holds the class name of a login view model.
 */
public final class LoginViewModelClassName {
  /**
   * Same string as LoginViewModelClassNameAlt; editing one alone makes them differ.
   */
  public static String className = "com.calnonia.presentation.login.M";
}
