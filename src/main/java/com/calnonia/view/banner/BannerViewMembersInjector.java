/*
 * Assigns a BannerLogic to a BannerView's logic field, either directly through the static helper
 * or by taking one from the held Provider on each injectMembers call.
 */
package com.calnonia.view.banner;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerViewMembersInjector implements MembersInjector<BannerView> {

  public static void injectDependency(BannerView instance, BannerLogic dependency) {
    // This direct field write requires logic to be package-visible.
    instance.logic = dependency;
  }

  private final Provider<BannerLogic> dependencyProvider;

  public BannerViewMembersInjector(Provider<BannerLogic> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(BannerView instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
