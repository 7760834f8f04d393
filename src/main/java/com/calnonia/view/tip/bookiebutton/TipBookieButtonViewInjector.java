/*
 * Declares the single entry point that fills a TipBookieButtonView's members.
 */
package com.calnonia.view.tip.bookiebutton;

public interface TipBookieButtonViewInjector {

  void inject(TipBookieButtonView tipBookieButtonView);
}
