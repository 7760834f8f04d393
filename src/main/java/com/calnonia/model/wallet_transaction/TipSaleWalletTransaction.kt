/*
 * Extra wallet data for a tip sale: nullable total, premium and safe sales counts and amounts.
 */
package com.calnonia.model.wallet_transaction

data class TipSaleWalletTransaction(
    val tipId: String?,
    val totalSalesCount: Int?,
    val premiumSalesCount: Int?,
    val premiumSalesAmount: Int?,
    val safeSalesCount: Int?,
    val safeSalesAmount: Int?
) : WalletTransactionTypeSealed()
