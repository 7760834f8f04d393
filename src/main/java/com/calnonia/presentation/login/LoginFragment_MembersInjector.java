/*
 * Fills LoginFragment's navigator and snackbarCenter fields from two providers. injectMembers
 * calls each provider once and assigns the navigator first. The static setters let callers set
 * either field directly.
 */
package com.calnonia.presentation.login;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements dagger.MembersInjector<LoginFragment> {
  public static void injectNavigator(LoginFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * The SnackbarView is stored in the field named snackbarCenter.
   */
  public static void injectSnackbarView(LoginFragment instance, SnackbarView snackbarView) {
    instance.snackbarCenter = snackbarView;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarViewProvider;

  public LoginFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarViewProvider) {
    this.navigatorProvider = navigatorProvider;
    this.snackbarViewProvider = snackbarViewProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Each provider is queried on every call, so a reinjected fragment gets whatever instances the
    // providers return at that time.
    injectNavigator(instance, navigatorProvider.get());
    injectSnackbarView(instance, snackbarViewProvider.get());
  }
}
