/*
 * Sets SettingsScreenActivity's navigator field from an AppNavigator provider.
 */
package com.calnonia.presentation.settings;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

/**
 * Field injection helpers for {@link SettingsScreenActivity}.
 */
public final class SettingsScreenActivityMembersInjector implements dagger.MembersInjector<SettingsScreenActivity> {
  /**
   * Lets the field be assigned directly with a value already in hand.
   */
  public static void injectNavigator(SettingsScreenActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public SettingsScreenActivityMembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SettingsScreenActivity instance) {
    // The provider is asked on every call, giving one value per injected activity.
    injectNavigator(instance, navigatorProvider.get());
  }
}
