package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class SpecialPublisherViewMembersInjector implements MembersInjector<SpecialPublisherView> {

  public static void injectDependency(SpecialPublisherView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
