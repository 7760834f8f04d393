package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class ChatPublisherViewMembersInjector implements MembersInjector<ChatPublisherView> {

  public static void injectDependency(ChatPublisherView instance,
      FeatureFlagSystem dependency) {
    // Assigns the field directly, so it must stay visible in this package.
    instance.featureFlagSystem = dependency;
  }
}
