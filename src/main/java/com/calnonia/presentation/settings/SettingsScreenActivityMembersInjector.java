package com.calnonia.presentation.settings;

import com.calnonia.navigation.AppNavigator;

/**
 * Field injection helpers for {@link SettingsScreenActivity}.
 */
public final class SettingsScreenActivityMembersInjector implements dagger.MembersInjector<SettingsScreenActivity> {
  /**
   * Plain field write; each call replaces the instance's navigator.
   */
  public static void injectNavigator(SettingsScreenActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
