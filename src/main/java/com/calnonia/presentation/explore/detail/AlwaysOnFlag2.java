/*
 * Exposes a static switch whose isEnabled check always returns true.
 */
package com.calnonia.presentation.explore.detail;

public final class AlwaysOnFlag2 {

    public static boolean isEnabled() {
        return true;
    }
}
