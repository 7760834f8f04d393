/*
 * Pairs a nullable subscription id with a nullable total sales count for subscription sales.
 */
package com.calnonia.model.wallet_transaction

data class SubscriptionSaleWalletTransaction(
    val subscriptionId: String?,
    val totalSalesCount: Int?,
) : WalletTransactionTypeSealed()
