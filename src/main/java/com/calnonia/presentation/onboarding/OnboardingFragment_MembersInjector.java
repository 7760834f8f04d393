/*
 * Injects OnboardingFragment's navigator. The AppNavigator provider is stored at construction, and
 * each injectMembers call takes one instance from it and assigns it through injectNavigator. That
 * setter writes the field directly, so the field must be visible within this package.
 */
package com.calnonia.presentation.onboarding;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<AppNavigator> navigatorProvider;

  public OnboardingFragment_MembersInjector(Provider<AppNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(OnboardingFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
