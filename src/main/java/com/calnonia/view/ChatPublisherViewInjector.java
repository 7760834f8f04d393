/*
 * Declares the single entry point that fills a ChatPublisherView's members.
 */
package com.calnonia.view;

public interface ChatPublisherViewInjector {

  void inject(ChatPublisherView chatPublisherView);
}
