/*
 * Records the tip id and the safe flag, both nullable, for a tip purchase.
 */
package com.calnonia.model.wallet_transaction

data class TipPurchaseWalletTransaction(
    val tipId: String?,
    val safe: Boolean?,
) : WalletTransactionTypeSealed()
