/*
 * Holds the nullable bookie id for an affiliation reward transaction type.
 */
package com.calnonia.model.wallet_transaction

data class AffiliationRewardWalletTransaction(
    val bookieId: String?,
) : WalletTransactionTypeSealed()
