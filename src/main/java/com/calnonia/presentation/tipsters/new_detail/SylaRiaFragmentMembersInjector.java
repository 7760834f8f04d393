/*
 * Sets the navigator, snackbar and feature-flag fields of a SylaRiaFragment from providers.
 * injectMembers calls get() on each provider once per call, in that order. It hands each value to
 * a static setter that assigns one field directly. The static setters can also be called alone
 * with values obtained elsewhere, and they need those fields to be visible from this package.
 */
package com.calnonia.presentation.tipsters.new_detail;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of SylaRiaFragment from the given providers.
 */
public final class SylaRiaFragmentMembersInjector implements MembersInjector<SylaRiaFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<SnackbarView> imageLoaderProvider;

  private final Provider<FeatureFlagSystem> preferencesProvider;

  public SylaRiaFragmentMembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> imageLoaderProvider, Provider<FeatureFlagSystem> preferencesProvider) {
    this.navigatorProvider = navigatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SylaRiaFragment instance) {
    // A fresh get() on every call means each injection takes whatever its provider returns at that
    // moment.
    injectNavigator(instance, navigatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(SylaRiaFragment instance, FeatureFlagSystem preferences) {
    instance.imageStore = preferences;
  }

  public static void injectNavigator(SylaRiaFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectImageLoader(SylaRiaFragment instance, SnackbarView imageLoader) {
    instance.snackbarCenter = imageLoader;
  }
}
