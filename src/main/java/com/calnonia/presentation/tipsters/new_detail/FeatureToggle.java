/*
 * Reports the new flow as enabled, and the check always returns true.
 */
package com.calnonia.presentation.tipsters.new_detail;

public final class FeatureToggle {
    public static boolean isSylaRiaNewFlowEnabled() {
        return true;
    }
}
