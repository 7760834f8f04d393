package com.calnonia.presentation.settings;

/** Injects the members of {@link SettingsActivity}. */
public interface SettingsActivityComponent {
  /**
   * Called once per instance, from inject in HiltSettingsActivity.
   */
  void inject(SettingsActivity activity);
}
