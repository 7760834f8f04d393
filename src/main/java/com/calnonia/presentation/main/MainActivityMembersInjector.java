/*
 * Fills MainActivity's five injected fields from providers. The constructor keeps one Provider per
 * dependency, and injectMembers asks each one for an instance and hands it to the matching static
 * setter.
 */
package com.calnonia.presentation.main;

import app.billing.BillingManager;
import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;

import dagger.MembersInjector;

import connectivity.AppEventSink;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BillingManager> coinsStoreClientProvider;

  private final Provider<AppEventSink> connectivityObservableProvider;

  private final Provider<SnackbarView> snackbarCenterProvider;

  private final Provider<DeeplinkRouter> routerProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Providers are stored as given and queried only at injection time. Each injectMembers call
   * calls get() again, and whether that yields a new object depends on the provider.
   */
  public MainActivityMembersInjector(Provider<BillingManager> coinsStoreClientProvider,
      Provider<AppEventSink> connectivityObservableProvider,
      Provider<SnackbarView> snackbarCenterProvider, Provider<DeeplinkRouter> routerProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.coinsStoreClientProvider = coinsStoreClientProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The providers are queried in this fixed order, from the coins store client to the navigator.
    // Each get() runs just before its own assignment, so if one throws, the fields after it stay
    // unset.
    injectCoinsStoreClient(instance, coinsStoreClientProvider.get());
    injectConnectivityObservable(instance, connectivityObservableProvider.get());
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The static setters write the fields directly, so MainActivity must declare them visible within
   * this package. Callers can also use a setter to set one field without touching the others.
   */
  public static void injectCoinsStoreClient(MainActivity instance, BillingManager coinsStoreClient) {
    instance.coinsStoreClient = coinsStoreClient;
  }

  public static void injectConnectivityObservable(MainActivity instance,
      AppEventSink connectivityObservable) {
    instance.connectivityObservable = connectivityObservable;
  }

  public static void injectSnackbarCenter(MainActivity instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  public static void injectRouter(MainActivity instance, DeeplinkRouter router) {
    instance.router = router;
  }

  public static void injectNavigator(MainActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
