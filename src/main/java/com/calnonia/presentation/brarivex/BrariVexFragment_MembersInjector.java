package com.calnonia.presentation.brarivex;

import com.calnonia.navigation.AppNavigator;

public final class BrariVexFragment_MembersInjector implements dagger.MembersInjector<BrariVexFragment> {
  /**
   * This writes the field directly, so navigator must be reachable from this package.
   */
  public static void injectNavigator(BrariVexFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
