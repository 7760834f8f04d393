/*
 * Declares the injection call Hilt_RecoverPasswordInfoFragment makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface RecoverPasswordInfoFragmentComponent {
  public abstract void injectRecoverPasswordInfoFragment(RecoverPasswordInfoFragment fragment);
}
