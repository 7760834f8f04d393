/*
 * Assigns a FeatureFlagSystem to a TipConfidenceView's featureFlagSystem field, either directly
 * through the static helper or by taking one from the held Provider on each injectMembers call.
 */
package com.calnonia.view.tip.confidence;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TipConfidenceViewMembersInjector implements MembersInjector<TipConfidenceView> {

  public static void injectDependency(TipConfidenceView instance,
      FeatureFlagSystem dependency) {
    // This direct field write requires featureFlagSystem to be visible from this package.
    instance.featureFlagSystem = dependency;
  }

  private final Provider<FeatureFlagSystem> dependencyProvider;

  public TipConfidenceViewMembersInjector(Provider<FeatureFlagSystem> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(TipConfidenceView instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
