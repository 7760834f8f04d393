/*
 * Declares the tip purchase storage operations that DaoPurchaseRepository carries out through the
 * DAO.
 */
package app.purchase.data

interface PurchaseRepository {
    fun insert(tipPurchase: TipPurchaseEntity): Long
    fun getById(id: String): TipPurchaseEntity?
    fun delete(tipPurchase: TipPurchaseEntity): Int
    fun update(tipPurchase: TipPurchaseEntity): Int
    fun getAll(): List<TipPurchaseEntity>
}
