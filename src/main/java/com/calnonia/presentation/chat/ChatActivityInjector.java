package com.calnonia.presentation.chat;

public interface ChatActivityInjector {
  /**
   * Fills ChatActivity's fields. Called once, from Hilt_ChatActivity.injectActivity.
   */
  void injectChatActivity(ChatActivity chatActivity);
}
