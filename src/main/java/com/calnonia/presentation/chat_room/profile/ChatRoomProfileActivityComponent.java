/*
 * Single entry point that the activity base's inject() calls to populate the profile activity.
 */
package com.calnonia.presentation.chat_room.profile;

public interface ChatRoomProfileActivityComponent {
  void injectActivity(ChatRoomProfileRalrivioActivity chatRoomProfileActivity);
}
