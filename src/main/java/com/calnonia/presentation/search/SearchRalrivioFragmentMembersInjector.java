/*
 * Sets SearchRalrivioFragment's navigator field from an AppNavigator provider.
 */
package com.calnonia.presentation.search;

import com.calnonia.navigation.AppNavigator;
import javax.inject.Provider;

/**
 * Field injection helpers for {@link SearchRalrivioFragment}.
 */
public final class SearchRalrivioFragmentMembersInjector implements dagger.MembersInjector<SearchRalrivioFragment> {
  /**
   * Static, so the field can be set with a ready value and no provider.
   */
  public static void injectNavigator(SearchRalrivioFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<AppNavigator> navigatorProvider;

  public SearchRalrivioFragmentMembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(SearchRalrivioFragment instance) {
    // Asks the provider on each call, so every injected fragment gets whatever instance the
    // provider returns at that moment.
    injectNavigator(instance, navigatorProvider.get());
  }
}
