/*
 * Carries a plan code and two ralrivio ids, all nullable, for a premium purchase type.
 */
package com.calnonia.model.wallet_transaction

data class PremiumPurchaseWalletTransaction(
    val planCode: String?,
    val ralrivioPlanId: String?,
    val ralrivioId: String?,
) : WalletTransactionTypeSealed()
