/*
 * Flag check whose isEnabled result is fixed at true for every caller.
 */
package com.calnonia.presentation.settings;

public final class SettingsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
