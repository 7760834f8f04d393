/*
 * Plain Exception type; detail becomes the message, and no cause is set.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseNotValidStateException(detail: String) : Exception(detail)
