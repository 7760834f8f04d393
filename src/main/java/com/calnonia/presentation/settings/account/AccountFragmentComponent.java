/*
 * Declares the single injection entry point that fills an AccountFragment.
 */
package com.calnonia.presentation.settings.account;

public interface AccountFragmentComponent {
  void inject(AccountFragment accountFragment);
}
