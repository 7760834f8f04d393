/*
 * Fills an edit-rules fragment's navigator and analyticsTracker fields with values obtained from
 * two providers. injectMembers fetches each value and passes it to a static setter that assigns
 * the field directly. The static setters can also be called on their own.
 */
package com.calnonia.presentation.chat_room.rules.edit;

import app.snackbar.SnackbarView;

import com.calnonia.navigation.AppNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomEditRulesFragmentMembersInjector implements MembersInjector<ChatRoomEditRulesFragment> {

  public static void injectNavigator(ChatRoomEditRulesFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Assigns the SnackbarView to the fragment's analyticsTracker field.
   */
  public static void injectSessionStore(ChatRoomEditRulesFragment instance,
      SnackbarView snackbarCenter) {
    instance.analyticsTracker = snackbarCenter;
  }

  private final Provider<AppNavigator> navigatorProvider;
  private final Provider<SnackbarView> snackbarCenterProvider;

  public ChatRoomEditRulesFragmentMembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<SnackbarView> snackbarCenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.snackbarCenterProvider = snackbarCenterProvider;
  }

  /**
   * Fetches from both providers on each call, navigator first. Whether the values are fresh or
   * shared depends on how the providers are bound.
   */
  @Override
  public void injectMembers(ChatRoomEditRulesFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectSessionStore(instance, snackbarCenterProvider.get());
  }
}
