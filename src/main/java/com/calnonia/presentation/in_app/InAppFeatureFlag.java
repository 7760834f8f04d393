/*
 * Reports the in-app feature as on; isEnabled has no condition.
 */
package com.calnonia.presentation.in_app;

public final class InAppFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
