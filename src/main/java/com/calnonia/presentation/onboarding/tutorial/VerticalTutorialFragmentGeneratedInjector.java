/*
 * Injection entry point that Hilt_VerticalTutorialFragment casts its generated component to.
 */
package com.calnonia.presentation.onboarding.tutorial;

public interface VerticalTutorialFragmentGeneratedInjector {
  void inject(VerticalTutorialFragment fragment);
}
