/*
 * Plain Exception subclass carrying only the detail text as its message.
 */
package com.calnonia.presentation.premium.purchase.exception

class PendingPurchasesException(detail: String) : Exception(detail)
