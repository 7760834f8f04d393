package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import lh.a_2;

public final class SpecialPublisherViewMembersInjector implements a_2<SpecialPublisherView> {

  public static void injectDependency(SpecialPublisherView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
