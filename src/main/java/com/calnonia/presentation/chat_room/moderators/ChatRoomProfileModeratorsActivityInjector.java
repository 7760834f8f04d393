/*
 * Hilt_ChatRoomProfileModeratorsActivity casts its component to this interface and calls
 * injectActivity once.
 */
package com.calnonia.presentation.chat_room.moderators;

public interface ChatRoomProfileModeratorsActivityInjector {
    void injectActivity(ChatRoomProfileModeratorsActivity activity);
}
