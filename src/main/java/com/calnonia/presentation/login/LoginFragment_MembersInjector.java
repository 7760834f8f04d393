package com.calnonia.presentation.login;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

public final class LoginFragment_MembersInjector implements dagger.MembersInjector<LoginFragment> {
  public static void injectNavigator(LoginFragment instance, AppNavigator navigator) {
    // Assigns the field directly; a null value is stored as given.
    instance.navigator = navigator;
  }

  public static void injectSnackbarView(LoginFragment instance, SnackbarView snackbarView) {
    // Direct assignment with no null check; overwrites any earlier value.
    instance.snackbarView = snackbarView;
  }
}
