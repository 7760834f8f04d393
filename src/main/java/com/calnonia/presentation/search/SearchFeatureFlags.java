/*
 * Feature flag holder whose isEnabled check returns true on every call.
 */
package com.calnonia.presentation.search;

public final class SearchFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
