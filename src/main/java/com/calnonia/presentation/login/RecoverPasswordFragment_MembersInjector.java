/*
 * Sets RecoverPasswordFragment's navigator field from an AppNavigator provider.
 */
package com.calnonia.presentation.login;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class RecoverPasswordFragment_MembersInjector implements dagger.MembersInjector<RecoverPasswordFragment> {
  public static void injectNavigator(RecoverPasswordFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public RecoverPasswordFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(RecoverPasswordFragment instance) {
    // The provider is called once per injectMembers call, and the value goes through the static
    // injectNavigator, which also accepts a navigator already in hand.
    injectNavigator(instance, navigatorProvider.get());
  }
}
