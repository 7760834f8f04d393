/*
 * Hilt_CloseTipActivity.inject casts the generated component to this interface to inject a
 * CloseTipActivity.
 */
package com.calnonia.presentation.tips.close;

public interface CloseTipActivityComponent {
  void inject(CloseTipActivity activity);
}
