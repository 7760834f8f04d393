/*
 * Declares the single method that injects a SylaRiaFragment instance.
 */
package com.calnonia.presentation.tipsters.new_detail;

public interface SylaRiaFragmentInjector {
  void injectSylaRia(SylaRiaFragment sylaRiaFragment);
}
