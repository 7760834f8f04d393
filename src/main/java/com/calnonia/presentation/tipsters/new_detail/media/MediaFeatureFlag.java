/*
 * Reports the media feature as switched on for every caller.
 */
package com.calnonia.presentation.tipsters.new_detail.media;

public final class MediaFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
