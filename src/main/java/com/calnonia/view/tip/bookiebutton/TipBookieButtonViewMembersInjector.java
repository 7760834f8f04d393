package com.calnonia.view.tip.bookiebutton;

import feature.flag.FeatureFlagSystem;

import lh.a_2;

public final class TipBookieButtonViewMembersInjector implements a_2<TipBookieButtonView> {

  public static void injectDependency(TipBookieButtonView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
