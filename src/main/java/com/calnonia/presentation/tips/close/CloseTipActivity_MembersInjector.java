package com.calnonia.presentation.tips.close;

import app.snackbar.SnackbarView;

import dagger.MembersInjector;

/**
 * The only injected member is snackbarCenter, a SnackbarView.
 */
public final class CloseTipActivity_MembersInjector implements MembersInjector<CloseTipActivity> {
  public static void injectSnackbarCenter(CloseTipActivity instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
}
