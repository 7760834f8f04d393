/*
 * Assigns a FeatureFlagSystem to a ChatPublisherView's featureFlagSystem field, either directly
 * through the static helper or by taking one from the held Provider on each injectMembers call.
 */
package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatPublisherViewMembersInjector implements MembersInjector<ChatPublisherView> {

  public static void injectDependency(ChatPublisherView instance,
      FeatureFlagSystem dependency) {
    // This direct field write requires featureFlagSystem to be visible from this package.
    instance.featureFlagSystem = dependency;
  }

  private final Provider<FeatureFlagSystem> dependencyProvider;

  public ChatPublisherViewMembersInjector(Provider<FeatureFlagSystem> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ChatPublisherView instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
