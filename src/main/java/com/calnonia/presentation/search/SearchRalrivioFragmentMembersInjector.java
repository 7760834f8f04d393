package com.calnonia.presentation.search;

import com.calnonia.navigation.AppNavigator;

/**
 * Field injection helpers for {@link SearchRalrivioFragment}.
 */
public final class SearchRalrivioFragmentMembersInjector implements dagger.MembersInjector<SearchRalrivioFragment> {
  /**
   * Plain field write; each call replaces the instance's navigator.
   */
  public static void injectNavigator(SearchRalrivioFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
