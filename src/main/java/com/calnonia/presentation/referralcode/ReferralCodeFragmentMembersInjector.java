package com.calnonia.presentation.referralcode;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

import app.snackbar.SnackbarView;

/**
 * These static setters assign ReferralCodeFragment fields directly. Those fields must not be
 * private, or these methods stop compiling.
 */
public final class ReferralCodeFragmentMembersInjector implements MembersInjector<ReferralCodeFragment> {
  public static void injectFeatureFlagSystem(ReferralCodeFragment instance, FeatureFlagSystem featureFlagSystem) {
    instance.featureFlagSystem = featureFlagSystem;
  }

  public static void injectNavigator(ReferralCodeFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSnackbarCenter(ReferralCodeFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
}
