/*
 * Hilt_TicketPurchaseActivity.inject casts the generated component to this interface and calls
 * inject.
 */
package com.calnonia.presentation.tip_purchase.ticket;

public interface TicketPurchaseActivityComponent {
  void inject(TicketPurchaseActivity activity);
}
