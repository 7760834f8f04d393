/*
 * Single entry point that the fragment base's inject() calls to populate the edit-rules fragment.
 */
package com.calnonia.presentation.chat_room.rules.edit;

public interface ChatRoomEditRulesFragmentComponent {
  void injectFragment(ChatRoomEditRulesFragment chatRoomEditRulesFragment);
}
