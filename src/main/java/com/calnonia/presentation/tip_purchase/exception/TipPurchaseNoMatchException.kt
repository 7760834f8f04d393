/*
 * Exception subtype passing the detail string straight to Exception.
 */
package com.calnonia.presentation.tip_purchase.exception

class TipPurchaseNoMatchException(detail: String) : Exception(detail)
