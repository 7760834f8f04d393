package com.calnonia.presentation.tip_purchase.ticket;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import app.billing.BillingManager;

import feature.flag.FeatureFlagSystem;

/**
 * Each method only assigns one field. Note that analyticsTracker holds a FeatureFlagSystem, and
 * snackbarCenter holds a SnackbarView.
 */
public final class TicketPurchaseFragment_MembersInjector implements dagger.MembersInjector<TicketPurchaseFragment> {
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
}
