/*
 * Reports availability as a constant: isAvailable always returns true.
 */
package com.calnonia.presentation.signup;

public final class SignUpAvailabilityCheck {
    public static boolean isAvailable() {
        return true;
    }
}
