package com.calnonia.presentation.chat_room.profile;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;

/**
 * The setters write fields directly, so navigator and snackbarCenter must stay visible within this
 * package.
 */
public final class ChatRoomProfileFragmentMembersInjector implements MembersInjector<ChatRoomProfileRalrivioFragment> {

  public static void injectNavigator(ChatRoomProfileRalrivioFragment instance,
      AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSessionStore(ChatRoomProfileRalrivioFragment instance,
      SnackbarView snackbarCenter) {
    // Assigns snackbarCenter, the only field this method sets.
    instance.snackbarCenter = snackbarCenter;
  }
}
