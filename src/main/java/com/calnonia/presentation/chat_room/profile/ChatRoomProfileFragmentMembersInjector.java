/*
 * Fills a profile fragment's navigator and snackbarCenter fields. injectMembers asks each provider
 * for a value and passes it to a static setter, which writes the field directly. Callers can also
 * use the static setters to assign one field without going through the providers.
 */
package com.calnonia.presentation.chat_room.profile;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomProfileFragmentMembersInjector implements MembersInjector<ChatRoomProfileRalrivioFragment> {

  public static void injectNavigator(ChatRoomProfileRalrivioFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionStore(ChatRoomProfileRalrivioFragment instance,
      SnackbarView snackbarCenter) {
    // Writes straight to the field with no null check, so a null SnackbarView is stored as null.
    instance.snackbarCenter = snackbarCenter;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  public ChatRoomProfileFragmentMembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  /**
   * Calls get() on both providers at every invocation, navigator first. A second call on the same
   * fragment overwrites both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ChatRoomProfileRalrivioFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSessionStore(instance, snackbarCenterProvider.get());
  }
}
