/*
 * Reports a feature as enabled; isEnabled always returns true.
 */
package com.calnonia.presentation.app_down;

public final class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
