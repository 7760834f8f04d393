/*
 * Single entry point that the activity base's inject() calls to populate the edit-rules activity.
 */
package com.calnonia.presentation.chat_room.rules.edit;

public interface ChatRoomEditRulesActivityComponent {
  void injectActivity(ChatRoomEditRulesActivity chatRoomEditRulesActivity);
}
