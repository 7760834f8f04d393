/*
 * Injects NotificationCenterFragment's router. The constructor keeps the DeeplinkRouter provider,
 * and injectMembers calls get() once per call and assigns the result through injectRouter. That
 * setter writes the field directly, so the field must be visible within this package.
 */
package com.calnonia.presentation.notifications;

import com.calnonia.navigation.DeeplinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<DeeplinkRouter> routerProvider;

  public NotificationCenterFragment_MembersInjector(Provider<DeeplinkRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRouter(NotificationCenterFragment instance, DeeplinkRouter router) {
    instance.router = router;
  }
}
