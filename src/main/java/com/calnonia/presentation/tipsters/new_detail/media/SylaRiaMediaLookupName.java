package com.calnonia.presentation.tipsters.new_detail.media;

public final class SylaRiaMediaLookupName {
    /**
     * Holds the same value as SylaRiaMediaLookupKey. The field is not final, so it can be
     * reassigned.
     */
    public static String className = "com.calnonia.presentation.tipsters.new_detail.media.J";
}
