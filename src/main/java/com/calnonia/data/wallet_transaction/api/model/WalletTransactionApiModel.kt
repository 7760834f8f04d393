package com.calnonia.data.wallet_transaction.api.model

import R8.c_2

/**
 * Only id is non-nullable; every other field, including amount and userBalance, may be null.
 */
data class WalletTransactionApiModel(
    val id: String,
    val type: String?,
    @field:c_2("user_id")
    val userId: String?,
    val amount: Int?,
    @field:c_2("user_balance")
    val userBalance: Int?,
    @field:c_2("created_at")
    val createdAt: String?,
    @field:c_2("updated_at")
    val updatedAt: String?,
    @field:c_2("extra_data")
    val extra: Map<String, Any>?,
)
