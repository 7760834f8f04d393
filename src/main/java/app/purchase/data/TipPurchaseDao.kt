package app.purchase.data

/**
 * Storage operations for tip purchases. getById may return null.
 */
interface TipPurchaseDao {
    fun insert(tipPurchase: TipPurchaseEntity): Long

    fun getById(id: String): TipPurchaseEntity?

    fun delete(purchase: TipPurchaseEntity): Int

    /**
     * Rewrites the stored row with the same tip_id.
     */
    fun update(purchase: TipPurchaseEntity): Int

    fun deleteAll()

    fun getAll(): List<TipPurchaseEntity>
}
