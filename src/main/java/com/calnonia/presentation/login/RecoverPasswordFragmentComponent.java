/*
 * Declares the injection call Hilt_RecoverPasswordFragment makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface RecoverPasswordFragmentComponent {
  public abstract void injectRecoverPasswordFragment(RecoverPasswordFragment fragment);
}
