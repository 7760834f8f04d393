/*
 * Fills the navigator field of a ChatRoomProfileModeratorsFragment: injectMembers takes a value
 * from the stored Provider<AppNavigator> and passes it to the static injectNavigator, which writes
 * the field directly.
 */
package com.calnonia.presentation.chat_room.moderators;

import com.calnonia.navigation.AppNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatRoomProfileModeratorsFragmentMembersInjector implements MembersInjector<ChatRoomProfileModeratorsFragment> {
    public ChatRoomProfileModeratorsFragmentMembersInjector() {
    }

    /**
     * Static, so the field can be set from a ready AppNavigator without building an injector.
     */
    public static void injectNavigator(ChatRoomProfileModeratorsFragment instance, AppNavigator navigator) {
        instance.navigator = navigator;
    }

    private Provider<AppNavigator> navigatorProvider;

    public ChatRoomProfileModeratorsFragmentMembersInjector(Provider<AppNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(ChatRoomProfileModeratorsFragment instance) {
        // Calls get on the provider for each injection; whether that returns a new or a shared
        // AppNavigator depends on the provider.
        injectNavigator(instance, navigatorProvider.get());
    }
}
