/*
 * Holds one tip purchase record; the DAO's update matches stored rows by tip id, and the nullable
 * fields may be absent.
 */
package app.purchase.data

import java.util.Date

data class TipPurchaseEntity(
    val tipId: String,
    val sku: String,
    val amount: Long,
    val priceCurrency: String,
    val orderId: String?,
    val purchaseToken: String?,
    val backendOk: Boolean?,
    val completed: Boolean?,
    val createdAt: Date,
    val updatedAt: Date,
    val purchaseTime: Long?,
    val obfuscatedAccountId: String?,
    val obfuscatedProfileId: String?,
)
