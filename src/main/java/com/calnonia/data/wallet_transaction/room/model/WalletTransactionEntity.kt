/*
 * Defines the Room table wallet_transaction, one row per transaction keyed by tx_id, whose tip_id
 * and tx_bookie_id columns are the keys WALLET_QUERY joins on.
 */
package com.calnonia.data.wallet_transaction.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only transactionId and type are non-null; extra is a Map, so Room can store it in the TEXT
 * column only through a type converter, and tip_id is indexed for the join to tips.
 */
@Entity(tableName = "wallet_transaction")
class WalletTransactionEntity(
    @PrimaryKey
    @ColumnInfo(name = "tx_id")
    val transactionId: String,
    @ColumnInfo(name = "tx_type")
    val type: String,
    @ColumnInfo(name = "tx_user_id")
    val userId: String?,
    @ColumnInfo(name = "tx_amount")
    val amount: Int?,
    @ColumnInfo(name = "tx_user_balance")
    val userBalance: Int?,
    @ColumnInfo(name = "tx_created_at")
    val createdAt: String?,
    @ColumnInfo(name = "tx_updated_at")
    val updatedAt: String?,
    @ColumnInfo(name = "tx_extra", typeAffinity = ColumnInfo.TEXT)
    val extra: Map<String, Any>?,
    @ColumnInfo(name = "tip_id", index = true)
    val tipId: String?,
    @ColumnInfo(name = "timestamp_created")
    val timestampCreated: Long?,
    @ColumnInfo(name = "timestamp_updated")
    val timestampUpdated: Long?,
    @ColumnInfo(name = "tx_bookie_id")
    val txBookieId: String?
)
