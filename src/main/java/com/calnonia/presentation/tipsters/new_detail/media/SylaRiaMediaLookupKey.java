package com.calnonia.presentation.tipsters.new_detail.media;

public final class SylaRiaMediaLookupKey {
    /**
     * Holds the same value as SylaRiaMediaLookupName. Changing one does not change the
     * other.
     */
    public static String className = "com.calnonia.presentation.tipsters.new_detail.media.J";
}
