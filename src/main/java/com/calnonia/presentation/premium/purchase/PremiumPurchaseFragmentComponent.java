/*
 * Declares the single entry point that injects members into a PremiumPurchaseFragment.
 */
package com.calnonia.presentation.premium.purchase;

public interface PremiumPurchaseFragmentComponent {
  void inject(PremiumPurchaseFragment fragment);
}
