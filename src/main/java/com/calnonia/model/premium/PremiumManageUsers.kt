/*
 * Holds a plantId together with its total user count.
 */
package com.calnonia.model.premium

data class PremiumManageUsers(
    val plantId: String,
    val totalUsers: Int
)
