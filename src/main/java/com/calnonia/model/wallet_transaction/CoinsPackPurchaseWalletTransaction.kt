/*
 * Carries the nullable coins pack id for a coins pack purchase transaction type.
 */
package com.calnonia.model.wallet_transaction

data class CoinsPackPurchaseWalletTransaction(
    val coinsPackId: String?,
) : WalletTransactionTypeSealed()
