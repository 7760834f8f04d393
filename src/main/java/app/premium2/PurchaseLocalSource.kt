/*
 * Local store contract for premium purchases: update, insert, look up by ID, and read all.
 */
package app.premium2

import app.premium.room.PremiumPurchaseEntity

interface PurchaseLocalSource {
    fun updatePurchase(purchase: PremiumPurchaseEntity): Int
    fun insertPurchase(purchase: PremiumPurchaseEntity): Long
    fun getPurchase(id: String): PremiumPurchaseEntity?
    fun getAll(): List<PremiumPurchaseEntity>
}
