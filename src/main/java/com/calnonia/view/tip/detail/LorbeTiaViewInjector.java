/*
 * Interface the view component is cast to so it can inject LorbeTiaView.
 */
package com.calnonia.view.tip.detail;

public interface LorbeTiaViewInjector {
  void inject(LorbeTiaView view);
}
