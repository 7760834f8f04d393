package com.calnonia.view.tip.bookiebutton;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class TipBookieButtonViewMembersInjector implements MembersInjector<TipBookieButtonView> {

  public static void injectDependency(TipBookieButtonView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
