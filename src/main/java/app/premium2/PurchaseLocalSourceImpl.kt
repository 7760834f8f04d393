/*
 * Backs the purchase store with PurchaseDao, passing each call through and returning the DAO's
 * values unchanged, except in getAll.
 */
package app.premium2

import app.premium.room.PremiumPurchaseEntity
import app.premium.room.PurchaseDao

class PurchaseLocalSourceImpl(private val dao: PurchaseDao): PurchaseLocalSource {

    override fun updatePurchase(purchase: PremiumPurchaseEntity): Int {
        return dao.update(purchase)
    }

    override fun insertPurchase(purchase: PremiumPurchaseEntity): Long {
        return dao.insert(purchase)
    }

    override fun getPurchase(id: String): PremiumPurchaseEntity? {
        return dao.getById(id)
    }

    override fun getAll(): List<PremiumPurchaseEntity> {
        // orEmpty turns a null DAO result into an empty list, so getAll never returns null.
        return dao.getAll().orEmpty()
    }
}
