/*
 * Declares the injection call RecoverPasswordInfoActivityBase makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface RecoverPasswordInfoActivityComponent {
  public abstract void injectRecoverPasswordInfoActivity(RecoverPasswordInfoActivity activity);
}
