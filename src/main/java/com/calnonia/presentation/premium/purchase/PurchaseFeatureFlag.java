/*
 * isEnabled always returns true, so the purchase feature is always reported as enabled.
 */
package com.calnonia.presentation.premium.purchase;

public final class PurchaseFeatureFlag {
  public static boolean isEnabled() {
    return true;
  }
}
