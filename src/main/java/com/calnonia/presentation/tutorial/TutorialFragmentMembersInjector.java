package com.calnonia.presentation.tutorial;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;

/**
 * The static setters write the instance fields directly, so those fields must stay visible to this
 * class.
 */
public final class TutorialFragmentMembersInjector implements MembersInjector<TutorialFragment> {
    public static void injectNavigator(TutorialFragment instance, AppNavigator appNavigator) {
        instance.navigator = appNavigator;
    }

    public static void injectFactory(TutorialFragment instance, SnackbarView snackbarView) {
        instance.analytics = snackbarView;
    }
}
