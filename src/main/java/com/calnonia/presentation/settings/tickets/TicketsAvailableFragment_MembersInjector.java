/*
 * Fills a TicketsAvailableFragment's snackbarView and navigator fields. injectMembers takes one
 * value from each provider on every call and assigns the snackbar view before the navigator. The
 * static helpers set a single field directly, without going through a provider.
 */
package com.calnonia.presentation.settings.tickets;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class TicketsAvailableFragment_MembersInjector implements dagger.MembersInjector<TicketsAvailableFragment> {
    public static void injectDependency(TicketsAvailableFragment ticketsAvailableFragment, SnackbarView snackbarView) {
        ticketsAvailableFragment.snackbarView = snackbarView;
    }

    public static void injectNavigator(TicketsAvailableFragment ticketsAvailableFragment, AppNavigator appNavigator) {
        ticketsAvailableFragment.navigator = appNavigator;
    }

    private final Provider<SnackbarView> snackbarViewProvider;
    private final Provider<AppNavigator> appNavigatorProvider;

    public TicketsAvailableFragment_MembersInjector(Provider<SnackbarView> snackbarViewProvider,
            Provider<AppNavigator> appNavigatorProvider) {
        this.snackbarViewProvider = snackbarViewProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }

    @Override
    public void injectMembers(TicketsAvailableFragment instance) {
        // Each get() may hand back a new or a shared instance, depending on how the provider is
        // bound.
        injectDependency(instance, snackbarViewProvider.get());
        injectNavigator(instance, appNavigatorProvider.get());
    }
}
