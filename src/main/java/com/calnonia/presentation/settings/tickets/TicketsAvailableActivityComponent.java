/*
 * Declares the single injection method that Hilt_TicketsAvailableActivity calls on its component.
 */
package com.calnonia.presentation.settings.tickets;

public interface TicketsAvailableActivityComponent {
    void inject(TicketsAvailableActivity ticketsAvailableActivity);
}
