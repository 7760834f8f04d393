/*
 * isEnabled takes no input and always returns true.
 */
package com.calnonia.presentation.referralcode;

public final class FeatureToggle {

    public static boolean isEnabled() {
        return true;
    }
}
