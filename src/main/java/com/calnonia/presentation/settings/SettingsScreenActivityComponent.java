package com.calnonia.presentation.settings;

/** Injects the members of {@link SettingsScreenActivity}. */
public interface SettingsScreenActivityComponent {
  /**
   * Called once per instance, from inject in HiltSettingsScreenActivity.
   */
  void inject(SettingsScreenActivity activity);
}
