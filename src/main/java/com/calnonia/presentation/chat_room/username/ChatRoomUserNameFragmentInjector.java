/*
 * Declares the one method a component uses to inject a ChatRoomUserNameFragment.
 */
package com.calnonia.presentation.chat_room.username;

public interface ChatRoomUserNameFragmentInjector {
    void injectFragment(ChatRoomUserNameFragment fragment);
}
