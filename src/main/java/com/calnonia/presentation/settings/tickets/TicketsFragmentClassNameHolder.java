/*
 * Holds a class-name string in a public, non-final static field, so any code can reassign it.
 */
package com.calnonia.presentation.settings.tickets;

public final class TicketsFragmentClassNameHolder {
    public static String fragmentClassName = "com.calnonia.presentation.settings.tickets.r";
}
