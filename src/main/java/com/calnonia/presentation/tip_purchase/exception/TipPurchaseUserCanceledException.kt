/*
 * Exception subtype with no message, since its constructor takes no detail.
 */
package com.calnonia.presentation.tip_purchase.exception

class TipPurchaseUserCanceledException : Exception()
