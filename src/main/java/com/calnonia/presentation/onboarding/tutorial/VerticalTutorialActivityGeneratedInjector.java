/*
 * Injection entry point that Hilt_VerticalTutorialActivity casts its generated component to.
 */
package com.calnonia.presentation.onboarding.tutorial;

public interface VerticalTutorialActivityGeneratedInjector {
  void inject(VerticalTutorialActivity activity);
}
