/*
 * Fills a TutorialFragment's navigator and analytics fields from two Providers. injectMembers
 * takes one value from each provider per call and stores them through the static helpers,
 * navigator first and then analytics. The static helpers can also be called directly with
 * ready-made values, bypassing the providers.
 */
package com.calnonia.presentation.tutorial;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialFragmentMembersInjector implements MembersInjector<TutorialFragment> {
    public static void injectNavigator(TutorialFragment instance, AppNavigator appNavigator) {
        instance.navigator = appNavigator;
    }

    public static void injectFactory(TutorialFragment instance, SnackbarView snackbarView) {
        instance.analytics = snackbarView;
    }

    private final Provider<AppNavigator> appNavigatorProvider;
    private final Provider<SnackbarView> snackbarViewProvider;

    public TutorialFragmentMembersInjector(Provider<AppNavigator> appNavigatorProvider,
            Provider<SnackbarView> snackbarViewProvider) {
        this.appNavigatorProvider = appNavigatorProvider;
        this.snackbarViewProvider = snackbarViewProvider;
    }

    @Override
    public void injectMembers(TutorialFragment instance) {
        // Each call asks the providers again, so whether instances are shared depends on how the
        // providers are scoped.
        injectNavigator(instance, appNavigatorProvider.get());
        injectFactory(instance, snackbarViewProvider.get());
    }
}
