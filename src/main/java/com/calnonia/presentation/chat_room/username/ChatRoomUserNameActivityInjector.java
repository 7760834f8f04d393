/*
 * Declares the one method a component uses to inject a ChatRoomUserNameActivity.
 */
package com.calnonia.presentation.chat_room.username;

public interface ChatRoomUserNameActivityInjector {
    void injectActivity(ChatRoomUserNameActivity activity);
}
