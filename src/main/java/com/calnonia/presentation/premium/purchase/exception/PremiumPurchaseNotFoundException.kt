/*
 * Exception subclass holding nothing beyond the detail passed as its message.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseNotFoundException(detail: String) : Exception(detail)
