/*
 * Models one wallet ledger entry with its type, amount, user balance and timestamps, given both as
 * strings and as nullable longs. It also carries type-specific extra data and an optional linked
 * tip, ranked ralrivio and bookie.
 */
package com.calnonia.model.wallet_transaction

import com.calnonia.model.bookie.Bookie
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio

data class WalletTransaction(
    val id: String,
    val type: WalletTransactionType,
    val userId: String,
    val amount: Int,
    val userBalance: Int,
    val createdAt: String,
    val updatedAt: String,
    val extra: WalletTransactionTypeSealed,
    val tipId: String?,
    val tip: Tip?,
    val ralrivio: RankedRalrivio?,
    val timestampCreated: Long?,
    val timestampUpdated: Long?,
    val bookieId: String?,
    val bookie: Bookie?
) {
    /**
     * True only for TIP_PURCHASE, so TIP_PURCHASE_REFUND and TIP_SALE give false.
     */
    val isTipRelated: Boolean get() = type == WalletTransactionType.TIP_PURCHASE
}
