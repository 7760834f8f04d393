/*
 * Gson model for one wallet transaction, where only id is non-nullable and snake_case keys map to
 * camelCase fields.
 */
package com.calnonia.data.wallet_transaction.api.model

import com.google.gson.annotations.SerializedName

/**
 * extra_data arrives untyped, so Gson yields its numbers as Double and nested objects as maps.
 */
data class WalletTransactionApiModel(
    val id: String,
    val type: String?,
    @field:SerializedName("user_id")
    val userId: String?,
    val amount: Int?,
    @field:SerializedName("user_balance")
    val userBalance: Int?,
    @field:SerializedName("created_at")
    val createdAt: String?,
    @field:SerializedName("updated_at")
    val updatedAt: String?,
    @field:SerializedName("extra_data")
    val extra: Map<String, Any>?,
)
