package com.calnonia.presentation.settings;

/** Class name used as a lookup key. */
public final class SettingsLookupNames {
    /**
     * Same string as SettingsClassNames.targetClassName, but the two fields are independent.
     */
    public static String lookupName = "com.calnonia.presentation.settings.n0";
}
