package com.calnonia.presentation.tipsters.new_detail.media;

import com.calnonia.navigation.AppNavigator;

import app.snackbar.SnackbarView;

/**
 * Each setter writes straight into a fragment field, so those fields must stay non-private and
 * visible in this package.
 */
public final class SylaRiaMediaFragment_MembersInjector implements dagger.MembersInjector<SylaRiaMediaFragment> {
  public static void injectNavigator(SylaRiaMediaFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectMediaCoordinator(SylaRiaMediaFragment instance,
      SnackbarView mediaCoordinator) {
    instance.mediaCoordinator = mediaCoordinator;
  }
}
