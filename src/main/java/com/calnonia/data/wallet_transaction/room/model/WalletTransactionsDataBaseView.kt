/*
 * Receives one WALLET_QUERY row: Room fills the embedded transaction and tip from their columns,
 * the rest from the aliases; tip is null when no tip joins.
 */
package com.calnonia.data.wallet_transaction.room.model

import androidx.room.Embedded
import com.calnonia.data.tip.room.model.TipEntity

data class WalletTransactionsDataBaseView(
    @Embedded val transaction: WalletTransactionEntity,
    @Embedded val tip: TipEntity?,
    val tpId: String?,
    val ralrivioName: String?,
    val ralrivioAvatar: String?,
    val bookieCode: String?,
    val bookieName: String?,
    val bookieUrl: String?,
    val bookieLogo: String?,
)
