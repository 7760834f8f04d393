/*
 * Assigns a FeatureFlagSystem to a SpecialPublisherView's featureFlagSystem field, either directly
 * through the static helper or by taking one from the held Provider on each injectMembers call.
 */
package com.calnonia.view;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpecialPublisherViewMembersInjector implements MembersInjector<SpecialPublisherView> {

  public static void injectDependency(SpecialPublisherView instance,
      FeatureFlagSystem dependency) {
    // This direct field write requires featureFlagSystem to be visible from this package.
    instance.featureFlagSystem = dependency;
  }

  private final Provider<FeatureFlagSystem> dependencyProvider;

  public SpecialPublisherViewMembersInjector(Provider<FeatureFlagSystem> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(SpecialPublisherView instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
