/*
 * Sets four dependency fields on a TicketPurchaseFragment from providers given at construction.
 * injectMembers calls get() on each provider and assigns the result through the matching static
 * helper. The order is coins store client, analytics tracker, navigator, then snackbar center. The
 * static helpers each assign one field and can be called without an injector instance.
 */
package com.calnonia.presentation.tip_purchase.ticket;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import app.billing.BillingManager;

import feature.flag.FeatureFlagSystem;
import javax.inject.Provider;

public final class TicketPurchaseFragment_MembersInjector implements dagger.MembersInjector<TicketPurchaseFragment> {
  /**
   * The field is written directly, so it must be visible within this package, that is, not private
   * on TicketPurchaseFragment.
   */
  public static void injectCoinsStoreClient(TicketPurchaseFragment instance, BillingManager coinsStoreClient) {
    instance.coinsStoreClient = coinsStoreClient;
  }

  public static void injectAnalyticsTracker(TicketPurchaseFragment instance, FeatureFlagSystem analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNavigator(TicketPurchaseFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSnackbarCenter(TicketPurchaseFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  private final Provider<BillingManager> coinsStoreClientProvider;
  private final Provider<FeatureFlagSystem> analyticsTrackerProvider;
  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  public TicketPurchaseFragment_MembersInjector(Provider<BillingManager> coinsStoreClientProvider,
      Provider<FeatureFlagSystem> analyticsTrackerProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.coinsStoreClientProvider = coinsStoreClientProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  /**
   * Every call asks each provider again via get(), so whether the same object comes back depends
   * on how each Provider is bound.
   */
  @Override
  public void injectMembers(TicketPurchaseFragment instance) {
    injectCoinsStoreClient(instance, coinsStoreClientProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
  }
}
