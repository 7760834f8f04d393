/*
 * Fills SylaRiaMediaFragment's navigator and snackbarCenter fields. injectMembers draws a value
 * from each stored provider, the navigator first, on every call. The static setters let other code
 * assign a single field directly.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

import com.calnonia.navigation.AppNavigator;

import app.snackbar.SnackbarView;
import javax.inject.Provider;

public final class SylaRiaMediaFragment_MembersInjector implements dagger.MembersInjector<SylaRiaMediaFragment> {
  public static void injectNavigator(SylaRiaMediaFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMediaCoordinator(SylaRiaMediaFragment instance,
      SnackbarView mediaCoordinator) {
    // The parameter is named mediaCoordinator, but its value lands in the snackbarCenter field.
    instance.snackbarCenter = mediaCoordinator;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> mediaCoordinatorProvider;

  public SylaRiaMediaFragment_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> mediaCoordinatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mediaCoordinatorProvider = mediaCoordinatorProvider;
  }

  @Override
  public void injectMembers(SylaRiaMediaFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectMediaCoordinator(instance, mediaCoordinatorProvider.get());
  }
}
