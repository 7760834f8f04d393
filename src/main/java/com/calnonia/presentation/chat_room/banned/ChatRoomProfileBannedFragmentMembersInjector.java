/*
 * Dagger members injector for ChatRoomProfileBannedFragment. Each injectMembers() call takes one
 * value from each provider and writes it through the static helpers: the navigator first, then the
 * SnackbarView into the logger field.
 */
package com.calnonia.presentation.chat_room.banned;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomProfileBannedFragmentMembersInjector implements MembersInjector<ChatRoomProfileBannedFragment> {
  public static void injectNavigator(ChatRoomProfileBannedFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDependency(ChatRoomProfileBannedFragment instance, SnackbarView dependency) {
    instance.logger = dependency;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> dependencyProvider;

  public ChatRoomProfileBannedFragmentMembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> dependencyProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public void injectMembers(ChatRoomProfileBannedFragment instance) {
    // The providers are asked again on every call; whether instances are shared depends on how
    // they are scoped.
    injectNavigator(instance, navigatorProvider.get());
    injectDependency(instance, dependencyProvider.get());
  }
}
