package com.calnonia.presentation.login;

import com.calnonia.navigation.AppNavigator;

public final class RecoverPasswordFragment_MembersInjector implements dagger.MembersInjector<RecoverPasswordFragment> {
  public static void injectNavigator(RecoverPasswordFragment instance, AppNavigator navigator) {
    // Assigns the field directly; a null navigator is stored as given.
    instance.navigator = navigator;
  }
}
