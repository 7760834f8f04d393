/*
 * Sets SylaRiaBioFragment's navigator field from a Provider<AppNavigator>, asking the provider for
 * a value on each injectMembers call.
 */
package com.calnonia.presentation.tipsters.new_detail.bio;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SylaRiaBioFragment_MembersInjector implements MembersInjector<SylaRiaBioFragment> {
    /**
     * Static entry point that writes the field directly, usable without an injector instance.
     */
    public static void injectNavigator(SylaRiaBioFragment instance, AppNavigator ref) { instance.navigator = ref; }

    private final Provider<AppNavigator> refProvider;

    public SylaRiaBioFragment_MembersInjector(Provider<AppNavigator> refProvider) {
        this.refProvider = refProvider;
    }

    @Override
    public void injectMembers(SylaRiaBioFragment instance) {
        injectNavigator(instance, refProvider.get());
    }
}
