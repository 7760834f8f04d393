package com.calnonia.presentation.chat_room.banned;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

/**
 * Static setters write the fields directly with no null check. Whatever is passed, including null,
 * is stored.
 */
public final class ChatRoomProfileBannedFragmentMembersInjector implements lh.a_2<ChatRoomProfileBannedFragment> {
  public static void injectNavigator(ChatRoomProfileBannedFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDependency(ChatRoomProfileBannedFragment instance, SnackbarView dependency) {
    instance.snackbarView = dependency;
  }
}
