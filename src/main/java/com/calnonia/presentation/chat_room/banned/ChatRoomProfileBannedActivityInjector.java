/*
 * Contract the generated component implements to inject ChatRoomProfileBannedActivity members.
 */
package com.calnonia.presentation.chat_room.banned;

public interface ChatRoomProfileBannedActivityInjector {
    void inject(ChatRoomProfileBannedActivity activity);
}
