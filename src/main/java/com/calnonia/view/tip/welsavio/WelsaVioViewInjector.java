/*
 * Interface the view component is cast to so it can inject WelsaVioView.
 */
package com.calnonia.view.tip.welsavio;

public interface WelsaVioViewInjector {
  void inject(WelsaVioView view);
}
