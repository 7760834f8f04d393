package com.calnonia.view.banner;

import dagger.MembersInjector;

public final class BannerViewMembersInjector implements MembersInjector<BannerView> {

  public static void injectDependency(BannerView instance, BannerLogic dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.logic = dependency;
  }
}
