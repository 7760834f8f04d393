/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.calnonia.presentation.special;

public final class FeatureToggles {
  public static boolean isEnabled() {
    return true;
  }
}
