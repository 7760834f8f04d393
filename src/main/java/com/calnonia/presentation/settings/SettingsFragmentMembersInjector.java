/*
 * Fills three SettingsFragment fields from providers: a FeatureFlagSystem into analyticsTracker,
 * an AppNavigator into navigator, and an AppInfo into systemData. Each static setter assigns one
 * field, and injectMembers feeds them values pulled from the providers.
 */
package com.calnonia.presentation.settings;

import app.info.AppInfo;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;
import javax.inject.Provider;

/**
 * Field injection helpers for {@link SettingsFragment}.
 */
public final class SettingsFragmentMembersInjector implements dagger.MembersInjector<SettingsFragment> {
  /**
   * Writes the FeatureFlagSystem into the analyticsTracker field.
   */
  public static void injectSettingsStore(SettingsFragment instance, FeatureFlagSystem settingsStore) {
    instance.analyticsTracker = settingsStore;
  }

  public static void injectNavigator(SettingsFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes the AppInfo value into the systemData field.
   */
  public static void injectSettingsConfig(SettingsFragment instance, AppInfo settingsConfig) {
    instance.systemData = settingsConfig;
  }

  private final Provider<FeatureFlagSystem> settingsStoreProvider;
  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<AppInfo> settingsConfigProvider;

  public SettingsFragmentMembersInjector(Provider<FeatureFlagSystem> settingsStoreProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<AppInfo> settingsConfigProvider) {
    this.settingsStoreProvider = settingsStoreProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Providers are queried in field order, each once per injectMembers call, so each provider's
    // own scoping decides whether fragments share values.
    injectSettingsStore(instance, settingsStoreProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSettingsConfig(instance, settingsConfigProvider.get());
  }
}
