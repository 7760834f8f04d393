/*
 * Sets the snackbarCenter field of a CloseTipActivity from a provider. injectMembers calls get()
 * once per call and passes the result to the static helper, which can also be used on its own.
 */
package com.calnonia.presentation.tips.close;

import app.snackbar.SnackbarView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloseTipActivity_MembersInjector implements MembersInjector<CloseTipActivity> {
  public static void injectSnackbarCenter(CloseTipActivity instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }

  private final Provider<SnackbarView> snackbarCenterProvider;

  public CloseTipActivity_MembersInjector(Provider<SnackbarView> snackbarCenterProvider) {
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  @Override
  public void injectMembers(CloseTipActivity instance) {
    injectSnackbarCenter(instance, snackbarCenterProvider.get());
  }
}
