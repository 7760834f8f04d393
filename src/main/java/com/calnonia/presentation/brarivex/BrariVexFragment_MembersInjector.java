/*
 * Fills the navigator field of a BrariVexFragment: injectMembers asks the stored provider for a
 * value on each call and passes it to the static injectNavigator, which assigns the field directly
 * with no checks.
 */
package com.calnonia.presentation.brarivex;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class BrariVexFragment_MembersInjector implements dagger.MembersInjector<BrariVexFragment> {
  public static void injectNavigator(BrariVexFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public BrariVexFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(BrariVexFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
