/*
 * Hilt_TicketPurchaseFragment.inject casts the generated component to this interface and calls its
 * single method.
 */
package com.calnonia.presentation.tip_purchase.ticket;

public interface TicketPurchaseFragmentComponent {
  void inject(TicketPurchaseFragment fragment);
}
