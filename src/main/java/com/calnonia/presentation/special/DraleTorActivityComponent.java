package com.calnonia.presentation.special;

public interface DraleTorActivityComponent {
  /**
   * Fills DraleTorActivity's fields. Called once, from
   * Hilt_DraleTorActivity.injectActivity.
   */
  void injectActivity(DraleTorActivity draleTorActivity);
}
