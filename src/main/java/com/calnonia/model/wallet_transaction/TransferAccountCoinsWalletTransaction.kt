/*
 * Extra wallet data for a coin transfer, holding one nullable user id.
 */
package com.calnonia.model.wallet_transaction

data class TransferAccountCoinsWalletTransaction(
    val userId: String?
) : WalletTransactionTypeSealed()
