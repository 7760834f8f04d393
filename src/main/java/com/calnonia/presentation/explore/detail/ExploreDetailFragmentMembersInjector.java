/*
 * Fills the snackbarCenter and navigator fields of an ExploreDetailFragment. injectMembers takes
 * one value from each provider, snackbar first, and writes it through the static setters. The
 * setters can also be called directly with ready instances.
 */
package com.calnonia.presentation.explore.detail;

import com.calnonia.navigation.AppNavigator;

import app.snackbar.SnackbarView;
import javax.inject.Provider;

public final class ExploreDetailFragmentMembersInjector implements dagger.MembersInjector<ExploreDetailFragment> {

  public static void injectSnackbarCenter(ExploreDetailFragment instance,
      SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
  public static void injectNavigator(ExploreDetailFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<SnackbarView> snackbarCenterProvider;
  private final Provider<AppNavigator> navigatorProvider;

  public ExploreDetailFragmentMembersInjector(Provider<SnackbarView> snackbarCenterProvider,
      Provider<AppNavigator> navigatorProvider) {
    this.snackbarCenterProvider = snackbarCenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(ExploreDetailFragment instance) {
    // Each call asks the providers afresh, so whether instances are shared depends on the
    // providers' scope.
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
