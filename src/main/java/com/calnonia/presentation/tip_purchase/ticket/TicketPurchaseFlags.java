/*
 * isEnabled always returns true; it takes no input and reads no state.
 */
package com.calnonia.presentation.tip_purchase.ticket;

public final class TicketPurchaseFlags {
    public static boolean isEnabled() {
        return true;
    }
}
