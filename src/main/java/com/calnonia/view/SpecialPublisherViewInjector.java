/*
 * Declares the single entry point that fills a SpecialPublisherView's members.
 */
package com.calnonia.view;

public interface SpecialPublisherViewInjector {

  void inject(SpecialPublisherView specialPublisherView);
}
