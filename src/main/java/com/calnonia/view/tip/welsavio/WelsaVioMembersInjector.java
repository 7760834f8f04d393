package com.calnonia.view.tip.welsavio;

import feature.flag.FeatureFlagSystem;

import dagger.MembersInjector;

public final class WelsaVioMembersInjector implements MembersInjector<WelsaVioView> {

  /**
   * Assigns only the view's featureFlagSystem field; nothing else is set here.
   */
  public static void injectPresenter(WelsaVioView view, FeatureFlagSystem featureFlagSystem) {
    view.featureFlagSystem = featureFlagSystem;
  }
}
