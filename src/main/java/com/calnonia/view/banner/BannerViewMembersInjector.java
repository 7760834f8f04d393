package com.calnonia.view.banner;

import lh.a_2;

public final class BannerViewMembersInjector implements a_2<BannerView> {

  public static void injectDependency(BannerView instance, BannerLogic dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.logic = dependency;
  }
}
