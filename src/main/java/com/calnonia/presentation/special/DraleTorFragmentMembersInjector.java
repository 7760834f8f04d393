package com.calnonia.presentation.special;

import scope.AppScope;

import app.audio2.AudioPlayer;
import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;

/**
 * Each static setter writes one field straight into the fragment, so those fields cannot be
 * private. Nothing here checks for null, and whatever is passed is stored.
 */
public final class DraleTorFragmentMembersInjector implements dagger.MembersInjector<DraleTorFragment> {
  public static void injectAppScope(DraleTorFragment instance, AppScope appScope) {
    instance.appScope = appScope;
  }

  public static void injectCustomAudioPlayer(DraleTorFragment instance, AudioPlayer customAudioPlayer) {
    instance.customAudioPlayer = customAudioPlayer;
  }

  public static void injectNavigator24(DraleTorFragment instance, AppNavigator navigator24) {
    instance.navigator24 = navigator24;
  }

  public static void injectRouter(DraleTorFragment instance, DeeplinkRouter router) {
    instance.router = router;
  }

  public static void injectSnackbarCenter(DraleTorFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
}
