/*
 * Carries the nullable coins pack id for a coins pack refund, and equality compares that id.
 */
package com.calnonia.model.wallet_transaction

data class CoinsPackRefundWalletTransaction(
    val coinsPackId: String?,
) : WalletTransactionTypeSealed()
