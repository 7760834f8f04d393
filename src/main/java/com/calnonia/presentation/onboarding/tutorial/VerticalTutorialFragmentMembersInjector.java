/*
 * Sets the navigator field on a VerticalTutorialFragment. injectMembers takes a value from the
 * provider on every call and hands it to the static injectNavigator, which can also be called
 * directly.
 */
package com.calnonia.presentation.onboarding.tutorial;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class VerticalTutorialFragmentMembersInjector implements dagger.MembersInjector<VerticalTutorialFragment> {
  public static void injectNavigator(VerticalTutorialFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public VerticalTutorialFragmentMembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(VerticalTutorialFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
