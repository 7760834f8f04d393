package com.calnonia.presentation.settings.account;

import com.calnonia.navigation.AppNavigator;

/**
 * Writes the navigator field directly, so that field in AccountScreenActivity cannot be private.
 */
public final class AccountScreenActivity_MembersInjector implements dagger.MembersInjector<AccountScreenActivity> {
  public static void injectNavigator(AccountScreenActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
