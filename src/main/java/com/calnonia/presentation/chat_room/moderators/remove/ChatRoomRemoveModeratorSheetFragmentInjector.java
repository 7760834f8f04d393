package com.calnonia.presentation.chat_room.moderators.remove;

/**
 * Hilt_ChatRoomRemoveModeratorSheetFragment casts its generated component to this type to inject the fragment.
 */
public interface ChatRoomRemoveModeratorSheetFragmentInjector {
  void injectFragment(ChatRoomRemoveModeratorSheetFragment fragment);
}
