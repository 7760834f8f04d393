/*
 * Declares the single entry point that fills a BannerView's members.
 */
package com.calnonia.view.banner;

public interface BannerViewInjector {

  void inject(BannerView bannerView);
}
