/*
 * Declares the single entry point that injects members into a PremiumPurchaseActivity.
 */
package com.calnonia.presentation.premium.purchase;

public interface PremiumPurchaseActivityComponent {
  void inject(PremiumPurchaseActivity activity);
}
