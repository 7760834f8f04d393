/*
 * Carries the nullable subscription id for a subscription purchase transaction type.
 */
package com.calnonia.model.wallet_transaction

data class SubscriptionPurchaseWalletTransaction(
    val subscriptionId: String?,
) : WalletTransactionTypeSealed()
