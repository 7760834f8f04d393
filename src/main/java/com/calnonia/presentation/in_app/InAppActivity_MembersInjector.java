/*
 * Sets InAppActivity's router field from a DeeplinkRouter provider.
 */
package com.calnonia.presentation.in_app;

import com.calnonia.navigation.DeeplinkRouter;
import javax.inject.Provider;

public final class InAppActivity_MembersInjector implements dagger.MembersInjector<InAppActivity> {
  public static void injectNavigator(InAppActivity instance, DeeplinkRouter navigator) {
    instance.router = navigator;
  }

  private final Provider<DeeplinkRouter> navigatorProvider;

  public InAppActivity_MembersInjector(Provider<DeeplinkRouter> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(InAppActivity instance) {
    // Calls the provider once per injectMembers call and stores the result through the static
    // injectNavigator, which can also be called directly with a router already in hand.
    injectNavigator(instance, navigatorProvider.get());
  }
}
