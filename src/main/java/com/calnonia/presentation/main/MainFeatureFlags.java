/*
 * Reports the main feature as enabled; isEnabled() always returns true.
 */
package com.calnonia.presentation.main;

public final class MainFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
