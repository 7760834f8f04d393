/*
 * Declares the single injection entry point that fills an AccountScreenActivity.
 */
package com.calnonia.presentation.settings.account;

public interface AccountScreenActivityComponent {
  void inject(AccountScreenActivity accountScreenActivity);
}
