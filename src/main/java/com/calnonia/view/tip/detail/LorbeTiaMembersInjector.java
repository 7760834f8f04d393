/*
 * Sets the featureFlagSystem field of a LorbeTiaView. injectMembers asks the stored provider for a
 * value on every call and passes it to the static injectPresenter, which writes the field
 * directly.
 */
package com.calnonia.view.tip.detail;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorbeTiaMembersInjector implements MembersInjector<LorbeTiaView> {

  public static void injectPresenter(LorbeTiaView view, FeatureFlagSystem featureFlagSystem) {
    view.featureFlagSystem = featureFlagSystem;
  }

  private final Provider<FeatureFlagSystem> featureFlagSystemProvider;

  public LorbeTiaMembersInjector(Provider<FeatureFlagSystem> featureFlagSystemProvider) {
    this.featureFlagSystemProvider = featureFlagSystemProvider;
  }

  @Override
  public void injectMembers(LorbeTiaView instance) {
    injectPresenter(instance, featureFlagSystemProvider.get());
  }
}
