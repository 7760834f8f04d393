package com.calnonia.presentation.settings;

import app.info.AppInfo;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;

/**
 * Field injection helpers for {@link SettingsFragment}.
 */
public final class SettingsFragmentMembersInjector implements dagger.MembersInjector<SettingsFragment> {
  public static void injectSettingsStore(SettingsFragment instance, FeatureFlagSystem settingsStore) {
    // The FeatureFlagSystem is stored in the analyticsTracker field; each call replaces it.
    instance.analyticsTracker = settingsStore;
  }

  public static void injectNavigator(SettingsFragment instance, AppNavigator navigator) {
    // Plain field write; each call replaces the instance's navigator.
    instance.navigator = navigator;
  }

  public static void injectSettingsConfig(SettingsFragment instance, AppInfo settingsConfig) {
    // The AppInfo is stored in the systemData field; each call replaces it.
    instance.systemData = settingsConfig;
  }
}
