package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import lh.a_2;

public final class ChatPublisherViewMembersInjector implements a_2<ChatPublisherView> {

  public static void injectDependency(ChatPublisherView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
