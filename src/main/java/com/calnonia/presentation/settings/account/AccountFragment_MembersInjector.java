package com.calnonia.presentation.settings.account;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

/**
 * Writes fields directly, so navigator and preferences in AccountFragment cannot be private.
 */
public final class AccountFragment_MembersInjector implements dagger.MembersInjector<AccountFragment> {
  public static void injectNavigator(AccountFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(AccountFragment instance, SnackbarView preferences) {
    instance.preferences = preferences;
  }
}
