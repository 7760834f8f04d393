/*
 * Exception subclass whose message is exactly the supplied detail string.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseStoreErrorException(detail: String) : Exception(detail)
