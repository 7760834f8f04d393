/*
 * Assigns a FeatureFlagSystem to a TipBookieButtonView's featureFlagSystem field, either directly
 * through the static helper or by taking one from the held Provider on each injectMembers call.
 */
package com.calnonia.view.tip.bookiebutton;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TipBookieButtonViewMembersInjector implements MembersInjector<TipBookieButtonView> {

  public static void injectDependency(TipBookieButtonView instance,
      FeatureFlagSystem dependency) {
    // This direct field write requires featureFlagSystem to be visible from this package.
    instance.featureFlagSystem = dependency;
  }

  private final Provider<FeatureFlagSystem> dependencyProvider;

  public TipBookieButtonViewMembersInjector(Provider<FeatureFlagSystem> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(TipBookieButtonView instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
