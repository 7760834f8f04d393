/*
 * isEnabled returns true unconditionally, taking no input and reading no state.
 */
package com.calnonia.presentation.tips.close;

public final class CloseTipFlags {
    public static boolean isEnabled() {
        return true;
    }
}
