/*
 * Thrown without a message or cause, so only its type carries meaning.
 */
package com.calnonia.presentation.premium.purchase.exception

class PremiumPurchaseUserCanceledException : Exception()
