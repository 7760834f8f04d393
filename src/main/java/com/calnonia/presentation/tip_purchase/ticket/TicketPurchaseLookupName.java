/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package com.calnonia.presentation.tip_purchase.ticket;

public final class TicketPurchaseLookupName {
  public static String className = "com.calnonia.presentation.tip_purchase.ticket.y0";
}
