/*
 * Starts with the same string as TicketsFragmentClassNameHolder, but the field is separate, so
 * reassigning one leaves the other unchanged.
 */
package com.calnonia.presentation.settings.tickets;

public final class TicketsFragmentClassNameHolderAlt {
    public static String fragmentClassName = "com.calnonia.presentation.settings.tickets.r";
}
