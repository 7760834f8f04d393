package com.calnonia.presentation.explore.detail;

import com.calnonia.navigation.AppNavigator;

import app.snackbar.SnackbarView;

/**
 * Plain field assignments with no null checks.
 */
public final class ExploreDetailFragmentMembersInjector implements dagger.MembersInjector<ExploreDetailFragment> {

  public static void injectSnackbarCenter(ExploreDetailFragment instance,
      SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
  public static void injectNavigator(ExploreDetailFragment instance, AppNavigator navigator) {
    // The value is stored in the field navigator10.
    instance.navigator10 = navigator;
  }
}
