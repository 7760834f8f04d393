/*
 * Implements PurchaseRepository by passing each call straight to TipPurchaseDao and returning its
 * result unchanged. The DAO's deleteAll is not offered here.
 */
package app.purchase.data

class DaoPurchaseRepository(
    private val dao: TipPurchaseDao
) : PurchaseRepository {

    override fun insert(
        purchase: TipPurchaseEntity
    ): Long = dao.insert(purchase)

    override fun getById(
        id: String
    ): TipPurchaseEntity? = dao.getById(id)

    override fun delete(
        purchase: TipPurchaseEntity
    ): Int = dao.delete(purchase)

    override fun update(
        purchase: TipPurchaseEntity
    ): Int = dao.update(purchase)

    override fun getAll(): List<TipPurchaseEntity> = dao.getAll()
}
