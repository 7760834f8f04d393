package com.calnonia.view.tip.confidence;

import feature.flag.FeatureFlagSystem;

import lh.a_2;

public final class TipConfidenceViewMembersInjector implements a_2<TipConfidenceView> {

  public static void injectDependency(TipConfidenceView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
