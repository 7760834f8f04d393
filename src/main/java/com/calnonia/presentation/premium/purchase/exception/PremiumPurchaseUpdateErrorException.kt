/*
 * Exception subclass; detail is its message, and it adds no other fields.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseUpdateErrorException(detail: String) : Exception(detail)
