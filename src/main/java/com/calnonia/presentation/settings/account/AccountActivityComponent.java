/*
 * Declares the single injection entry point that fills an AccountActivity.
 */
package com.calnonia.presentation.settings.account;

public interface AccountActivityComponent {
  void inject(AccountActivity accountActivity);
}
