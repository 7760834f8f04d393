/*
 * Reports a feature as on: isEnabled returns true unconditionally.
 */
package com.calnonia.presentation.settings.account;

public final class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
