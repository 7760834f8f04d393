package com.calnonia.presentation.onboarding.tutorial;

import com.calnonia.navigation.AppNavigator;

public final class VerticalTutorialFragmentMembersInjector implements dagger.MembersInjector<VerticalTutorialFragment> {
  /**
   * This assigns the field directly, so navigator must stay visible to this package.
   */
  public static void injectNavigator(VerticalTutorialFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
