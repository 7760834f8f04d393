/*
 * Holds the tutorial flag; isEnabled returns true on every call.
 */
package com.calnonia.presentation.onboarding.tutorial;

public final class TutorialFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
