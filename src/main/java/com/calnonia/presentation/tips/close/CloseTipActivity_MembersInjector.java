package com.calnonia.presentation.tips.close;

import app.snackbar.SnackbarView;

import lh.a_2;

/**
 * The only injected member is snackbarCenter, a SnackbarView.
 */
public final class CloseTipActivity_MembersInjector implements a_2<CloseTipActivity> {
  public static void injectSnackbarCenter(CloseTipActivity instance, SnackbarView snackbarCenter) {
    instance.snackbarCenter = snackbarCenter;
  }
}
