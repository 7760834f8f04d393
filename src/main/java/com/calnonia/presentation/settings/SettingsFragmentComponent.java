package com.calnonia.presentation.settings;

/** Injects the members of {@link SettingsFragment}. */
public interface SettingsFragmentComponent {
  /**
   * Called once per instance, from inject in Hilt_SettingsFragment.
   */
  void inject(SettingsFragment fragment);
}
