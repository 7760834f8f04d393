/*
 * Reports a feature switch; isEnabled always returns true.
 */
package com.calnonia.presentation.brarivex;

public final class BrariVexFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
