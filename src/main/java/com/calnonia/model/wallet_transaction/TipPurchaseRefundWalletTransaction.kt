/*
 * Records the tip id and the safe flag, both nullable, for a tip purchase refund.
 */
package com.calnonia.model.wallet_transaction

data class TipPurchaseRefundWalletTransaction(
    val tipId: String?,
    val safe: Boolean?,
) : WalletTransactionTypeSealed()
