/*
 * Fills three fields of a ReferralCodeFragment from providers. injectMembers takes one value from
 * each provider and passes it to the matching static setter. The static setters can also be called
 * on their own with values obtained elsewhere.
 */
package com.calnonia.presentation.referralcode;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

import app.snackbar.SnackbarView;
import javax.inject.Provider;

public final class ReferralCodeFragmentMembersInjector implements MembersInjector<ReferralCodeFragment> {
  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectFeatureFlagSystem(ReferralCodeFragment instance, FeatureFlagSystem featureFlagSystem) {
    instance.featureFlagSystem = featureFlagSystem;
  }

  public static void injectNavigator(ReferralCodeFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSnackbarCenter(ReferralCodeFragment instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  private final Provider<FeatureFlagSystem> featureFlagSystemProvider;
  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  public ReferralCodeFragmentMembersInjector(Provider<FeatureFlagSystem> featureFlagSystemProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.featureFlagSystemProvider = featureFlagSystemProvider;
    this.navigatorProvider = navigatorProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  @Override
  public void injectMembers(ReferralCodeFragment instance) {
    // Each provider's get() is called on every injection, in this order: flag system, navigator,
    // snackbar. Whether the same instance comes back depends on the provider.
    injectFeatureFlagSystem(instance, featureFlagSystemProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
  }
}
