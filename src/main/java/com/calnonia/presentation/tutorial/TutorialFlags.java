/*
 * Feature switch whose isEnabled check always returns true.
 */
package com.calnonia.presentation.tutorial;

public final class TutorialFlags {

    public static final boolean isEnabled() {
        return true;
    }
}
