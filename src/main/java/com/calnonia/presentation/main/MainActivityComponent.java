/*
 * Declares the injection entry point that Hilt_MainActivity reaches through its generated
 * component.
 */
package com.calnonia.presentation.main;

public interface MainActivityComponent {
  void inject(MainActivity mainActivity);
}
