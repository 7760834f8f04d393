/*
 * Injection entry point that Hilt_OnboardingActivity reaches by casting its generated component.
 */
package com.calnonia.presentation.onboarding;

public interface OnboardingActivityComponent {
  void inject(OnboardingActivity activity);
}
