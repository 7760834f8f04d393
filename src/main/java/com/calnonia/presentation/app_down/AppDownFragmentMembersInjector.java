/*
 * Sets an AppDownFragment's navigator field. injectMembers asks the Provider for a value on each
 * call and passes it on, while the static injectNavigator assigns a value the caller already
 * holds.
 */
package com.calnonia.presentation.app_down;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppDownFragmentMembersInjector implements MembersInjector<AppDownFragment> {
    public static void injectNavigator(AppDownFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    private final Provider<AppNavigator> navigatorProvider;

    public AppDownFragmentMembersInjector(Provider<AppNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(AppDownFragment instance) {
        // The provider is consulted on every injection, so it alone decides whether instances are
        // shared.
        injectNavigator(instance, navigatorProvider.get());
    }
}
