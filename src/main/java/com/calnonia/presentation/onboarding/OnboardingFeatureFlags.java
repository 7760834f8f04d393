/*
 * Reports onboarding as enabled; isEnabled() always returns true.
 */
package com.calnonia.presentation.onboarding;

public final class OnboardingFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
