/*
 * Wraps the transactions list, which stays null when the key is absent.
 */
package com.calnonia.data.wallet_transaction.api.model

data class WalletTransactionsResponse(
    val transactions: List<WalletTransactionApiModel>?,
)
