/*
 * Carries no message or cause; callers can tell it apart only by type.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseConsumedErrorException : Exception()
