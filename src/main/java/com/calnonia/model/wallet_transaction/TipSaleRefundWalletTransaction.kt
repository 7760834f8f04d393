/*
 * Holds a tip id with total, premium and safe sales counts and amounts, each nullable, for a tip
 * sale refund.
 */
package com.calnonia.model.wallet_transaction

data class TipSaleRefundWalletTransaction(
    val tipId: String?,
    val totalSalesCount: Int?,
    val premiumSalesCount: Int?,
    val premiumSalesAmount: Int?,
    val safeSalesCount: Int?,
    val safeSalesAmount: Int?,
): WalletTransactionTypeSealed()
