/*
 * Declares the injection call that LoginActivityBase makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface LoginActivityComponent {
  public abstract void injectLoginActivity(LoginActivity activity);
}
