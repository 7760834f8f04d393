/*
 * Plain Exception type that only forwards the detail as its message.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseUpdateBackendErrorException(detail: String) : Exception(detail)
