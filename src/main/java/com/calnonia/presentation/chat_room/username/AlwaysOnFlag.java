/*
 * Exposes a static switch whose isEnabled check returns true on every call.
 */
package com.calnonia.presentation.chat_room.username;

public final class AlwaysOnFlag {

    public static boolean isEnabled() {
        return true;
    }
}
