/*
 * Hilt_ChatRoomAddModeratorFragment casts its component to this interface to inject the fragment
 * once.
 */
package com.calnonia.presentation.chat_room.moderators.add;

public interface ChatRoomAddModeratorFragmentInjector {
    void injectFragment(ChatRoomAddModeratorFragment fragment);
}
