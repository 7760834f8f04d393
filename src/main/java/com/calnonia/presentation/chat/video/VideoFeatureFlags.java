/*
 * Feature check that always returns true and reads no state.
 */
package com.calnonia.presentation.chat.video;

public final class VideoFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
