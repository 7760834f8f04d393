/*
 * Hilt_ChatRoomAddModeratorActivity casts its component to this interface to inject the activity
 * once.
 */
package com.calnonia.presentation.chat_room.moderators.add;

public interface ChatRoomAddModeratorActivityInjector {
    void injectActivity(ChatRoomAddModeratorActivity activity);
}
