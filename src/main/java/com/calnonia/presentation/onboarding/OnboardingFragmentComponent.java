/*
 * Injection entry point that Hilt_OnboardingFragment reaches by casting its generated component.
 */
package com.calnonia.presentation.onboarding;

public interface OnboardingFragmentComponent {
  void inject(OnboardingFragment fragment);
}
