package com.calnonia.presentation.in_app;

import com.calnonia.navigation.DeeplinkRouter;

public final class InAppActivity_MembersInjector implements dagger.MembersInjector<InAppActivity> {
  public static void injectNavigator(InAppActivity instance, DeeplinkRouter navigator) {
    // Assigns the field directly; a null navigator is stored as given.
    instance.router = navigator;
  }
}
