/*
 * Declares the single injection method that Hilt_TicketsAvailableFragment calls on its component.
 */
package com.calnonia.presentation.settings.tickets;

public interface TicketsAvailableFragmentComponent {
    void inject(TicketsAvailableFragment ticketsAvailableFragment);
}
