/*
 * Holds the same class name string as PurchaseLookupAliases, in its own reassignable field.
 */
package com.calnonia.presentation.premium.purchase;

public final class PurchaseLookupNames {
  public static String className = "com.calnonia.presentation.premium.purchase.H0";
}
