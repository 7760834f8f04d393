/*
 * Hilt_ChatRoomProfileModeratorsFragment casts its component to this interface to inject the
 * fragment.
 */
package com.calnonia.presentation.chat_room.moderators;

public interface ChatRoomProfileModeratorsFragmentInjector {
    void injectFragment(ChatRoomProfileModeratorsFragment fragment);
}
