package com.calnonia.presentation.premium.purchase;

import app.billing.BillingManager;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;

/**
 * Each static method overwrites one field. Parameter names do not match the fields: injectHelper
 * fills coinsStoreClient, and injectFlags fills snackbarCenter.
 */
public final class PremiumPurchaseFragmentMembersInjector implements dagger.MembersInjector<PremiumPurchaseFragment> {

    public static void injectSettings(PremiumPurchaseFragment instance, FeatureFlagSystem settings) {
        instance.featureFlagSystem = settings;
    }

    public static void injectNavigator(PremiumPurchaseFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectHelper(PremiumPurchaseFragment instance, BillingManager helper) {
        instance.coinsStoreClient = helper;
    }

    public static void injectFlags(PremiumPurchaseFragment instance, SnackbarView flags) {
        instance.snackbarCenter = flags;
    }
}
