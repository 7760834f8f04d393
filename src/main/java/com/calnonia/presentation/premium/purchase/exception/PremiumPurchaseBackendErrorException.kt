/*
 * Exception type with a message taken from detail and no cause.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseBackendErrorException(detail: String) : Exception(detail)
