/*
 * Sets an AccountScreenActivity's navigator field from a provider. injectMembers asks the provider
 * for a value on each call and hands it to the static injectNavigator, which can also assign the
 * field directly.
 */
package com.calnonia.presentation.settings.account;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class AccountScreenActivity_MembersInjector implements dagger.MembersInjector<AccountScreenActivity> {
  public static void injectNavigator(AccountScreenActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public AccountScreenActivity_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(AccountScreenActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
