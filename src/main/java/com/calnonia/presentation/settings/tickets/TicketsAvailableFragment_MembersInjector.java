package com.calnonia.presentation.settings.tickets;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

/**
 * The static setters assign fields directly, so those fields must stay non-final and visible from
 * this package.
 */
public final class TicketsAvailableFragment_MembersInjector implements dagger.MembersInjector<TicketsAvailableFragment> {
    public static void injectDependency(TicketsAvailableFragment ticketsAvailableFragment, SnackbarView snackbarView) {
        ticketsAvailableFragment.viewModelFactory = snackbarView;
    }

    public static void injectNavigator(TicketsAvailableFragment ticketsAvailableFragment, AppNavigator appNavigator) {
        ticketsAvailableFragment.navigator = appNavigator;
    }
}
