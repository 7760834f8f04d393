/*
 * Declares the injection call RecoverPasswordActivityBase makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface RecoverPasswordActivityComponent {
  public abstract void injectRecoverPasswordActivity(RecoverPasswordActivity activity);
}
