package com.calnonia.presentation.special;

public interface DraleTorFragmentComponent {
  /**
   * Fills DraleTorFragment's fields. Called once, from
   * Hilt_DraleTorFragment.injectIfNeeded.
   */
  void injectFragment(DraleTorFragment draleTorFragment);
}
