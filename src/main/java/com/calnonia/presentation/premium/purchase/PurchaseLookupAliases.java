/*
 * Holds one class name string in a public static field that is not final.
 */
package com.calnonia.presentation.premium.purchase;

public final class PurchaseLookupAliases {
  public static String className = "com.calnonia.presentation.premium.purchase.H0";
}
