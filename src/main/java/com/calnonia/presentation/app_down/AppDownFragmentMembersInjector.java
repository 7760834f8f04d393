package com.calnonia.presentation.app_down;

import com.calnonia.navigation.AppNavigator;

import lh.a_2;

public final class AppDownFragmentMembersInjector implements a_2<AppDownFragment> {
    public static void injectNavigator(AppDownFragment instance, AppNavigator navigator) {
        // Writes the field directly, so navigator must stay non-private within this package.
        instance.navigator = navigator;
    }
}
