/*
 * Message-less exception, told apart from others solely by its type.
 */
package com.calnonia.presentation.settings.coins.purchase.exception

internal class CoinPurchaseUserCanceledException : Exception()
