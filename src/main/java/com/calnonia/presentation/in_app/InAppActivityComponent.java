/*
 * Declares the injection call that InAppActivityBase makes on its component.
 */
package com.calnonia.presentation.in_app;

public abstract interface InAppActivityComponent {
  public abstract void injectInAppActivity(InAppActivity activity);
}
