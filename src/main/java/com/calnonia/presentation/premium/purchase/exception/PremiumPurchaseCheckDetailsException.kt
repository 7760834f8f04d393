/*
 * Plain Exception subclass; the detail string is passed straight to the message.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseCheckDetailsException(detail: String) : Exception(detail)
