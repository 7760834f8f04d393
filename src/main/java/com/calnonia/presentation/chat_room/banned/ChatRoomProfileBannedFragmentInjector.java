/*
 * Contract the generated component implements to inject ChatRoomProfileBannedFragment members.
 */
package com.calnonia.presentation.chat_room.banned;

public interface ChatRoomProfileBannedFragmentInjector {
    void inject(ChatRoomProfileBannedFragment fragment);
}
