/*
 * Exception carrying no message or cause, identified only by type.
 */
package com.calnonia.presentation.settings.coins.purchase.exception

internal class CoinPurchaseConsumedErrorException : Exception()
