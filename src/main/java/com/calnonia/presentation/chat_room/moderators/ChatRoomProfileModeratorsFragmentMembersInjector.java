package com.calnonia.presentation.chat_room.moderators;

import com.calnonia.navigation.AppNavigator;
import dagger.MembersInjector;

public final class ChatRoomProfileModeratorsFragmentMembersInjector implements MembersInjector<ChatRoomProfileModeratorsFragment> {
    public ChatRoomProfileModeratorsFragmentMembersInjector() {
    }

    /**
     * Writes navigator6 directly, so that field must not become private.
     */
    public static void injectNavigator(ChatRoomProfileModeratorsFragment instance, AppNavigator navigator) {
        instance.navigator6 = navigator;
    }
}
