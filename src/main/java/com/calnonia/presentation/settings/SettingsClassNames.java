package com.calnonia.presentation.settings;

/** Class name used as a lookup key. */
public final class SettingsClassNames {
    /**
     * Mutable static, so readers see whatever value was last assigned.
     */
    public static String targetClassName = "com.calnonia.presentation.settings.n0";
}
