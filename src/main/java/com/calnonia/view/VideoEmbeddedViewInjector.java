/*
 * Declares the single entry point that fills a VideoEmbeddedView's members.
 */
package com.calnonia.view;

public interface VideoEmbeddedViewInjector {

  void inject(VideoEmbeddedView videoEmbeddedView);
}
