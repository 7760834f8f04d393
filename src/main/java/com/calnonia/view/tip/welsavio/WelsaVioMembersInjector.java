/*
 * Writes a FeatureFlagSystem into a WelsaVioView's featureFlagSystem field. Each injectMembers
 * call takes a value from the held provider and passes it on to the static injectPresenter, which
 * can also be called on its own.
 */
package com.calnonia.view.tip.welsavio;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelsaVioMembersInjector implements MembersInjector<WelsaVioView> {

  public static void injectPresenter(WelsaVioView view, FeatureFlagSystem featureFlagSystem) {
    view.featureFlagSystem = featureFlagSystem;
  }

  private final Provider<FeatureFlagSystem> featureFlagSystemProvider;

  public WelsaVioMembersInjector(Provider<FeatureFlagSystem> featureFlagSystemProvider) {
    this.featureFlagSystemProvider = featureFlagSystemProvider;
  }

  @Override
  public void injectMembers(WelsaVioView instance) {
    injectPresenter(instance, featureFlagSystemProvider.get());
  }
}
