package com.calnonia.view.tip.confidence;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class TipConfidenceViewMembersInjector implements MembersInjector<TipConfidenceView> {

  public static void injectDependency(TipConfidenceView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
