/*
 * Declares the injection call Hilt_LoginFragment makes on its component.
 */
package com.calnonia.presentation.login;

public abstract interface LoginFragmentComponent {
  public abstract void injectLoginFragment(LoginFragment fragment);
}
