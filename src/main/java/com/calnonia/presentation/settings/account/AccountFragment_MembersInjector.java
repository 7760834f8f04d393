/*
 * Fills an AccountFragment's navigator and snackbarCenter fields from two providers. injectMembers
 * asks each provider for a value on every call, navigator first, and passes the values to the
 * static setters. Other code can also call those setters directly to assign one field without a
 * provider.
 */
package com.calnonia.presentation.settings.account;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements dagger.MembersInjector<AccountFragment> {
  public static void injectNavigator(AccountFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Despite the method and parameter names, the SnackbarView is stored in snackbarCenter.
   */
  public static void injectPreferences(AccountFragment instance, SnackbarView preferences) {
    instance.snackbarCenter = preferences;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> preferencesProvider;

  public AccountFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> preferencesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }
}
