/*
 * Exception whose detail string becomes its message.
 */
package com.calnonia.presentation.settings.coins.purchase.exception

internal class CoinPurchaseBackendErrorException(detail: String) : Exception(detail)
