package com.calnonia.view.tip.detail;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class LorbeTiaMembersInjector implements MembersInjector<LorbeTiaView> {

  /**
   * Assigns only the view's featureFlagSystem field; nothing else is set here.
   */
  public static void injectPresenter(LorbeTiaView view, FeatureFlagSystem featureFlagSystem) {
    view.featureFlagSystem = featureFlagSystem;
  }
}
