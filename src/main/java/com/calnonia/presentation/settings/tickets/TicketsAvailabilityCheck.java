/*
 * Reports availability as a constant: isAvailable always returns true.
 */
package com.calnonia.presentation.settings.tickets;

public final class TicketsAvailabilityCheck {
    public static boolean isAvailable() {
        return true;
    }
}
