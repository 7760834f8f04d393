/*
 * Fills four fields of a PremiumPurchaseFragment from providers. Each static method writes one
 * field and can be called on its own, so the fields must be reachable from this package.
 * injectMembers takes one value from every provider per call and applies the values in a fixed
 * order.
 */
package com.calnonia.presentation.premium.purchase;

import app.billing.BillingManager;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;
import javax.inject.Provider;

public final class PremiumPurchaseFragmentMembersInjector implements dagger.MembersInjector<PremiumPurchaseFragment> {

    /**
     * Stores the FeatureFlagSystem in featureFlagSystem.
     */
    public static void injectSettings(PremiumPurchaseFragment instance, FeatureFlagSystem settings) {
        instance.featureFlagSystem = settings;
    }

    public static void injectNavigator(PremiumPurchaseFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Stores the BillingManager in coinsStoreClient.
     */
    public static void injectHelper(PremiumPurchaseFragment instance, BillingManager helper) {
        instance.coinsStoreClient = helper;
    }

    /**
     * Stores the SnackbarView in snackbarCenter.
     */
    public static void injectFlags(PremiumPurchaseFragment instance, SnackbarView flags) {
        instance.snackbarCenter = flags;
    }

    private final Provider<FeatureFlagSystem> settingsProvider;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<BillingManager> helperProvider;
    private final Provider<SnackbarView> flagsProvider;

    /**
     * Only stores the providers; none of them is asked for a value until injectMembers runs.
     */
    public PremiumPurchaseFragmentMembersInjector(Provider<FeatureFlagSystem> settingsProvider,
            Provider<AppNavigator> navigatorProvider,
            Provider<BillingManager> helperProvider,
            Provider<SnackbarView> flagsProvider) {
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.helperProvider = helperProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public void injectMembers(PremiumPurchaseFragment instance) {
        // Each get call happens per injection, so whether two fragments share an instance depends
        // on each provider.
        injectSettings(instance, settingsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectHelper(instance, helperProvider.get());
        injectFlags(instance, flagsProvider.get());
    }
}
