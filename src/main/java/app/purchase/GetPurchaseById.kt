/*
 * Returns the stored tip purchase for the given id straight from the repository, or null when none
 * exists.
 */
package app.purchase

import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import app.purchase.data.TipPurchaseEntity

class GetPurchaseById(private val dataSource: PurchaseRepository) :
    BaseUseCase<TipPurchaseEntity?, String>() {


    override suspend fun run(id: String): TipPurchaseEntity? {
        return dataSource.getById(id)
    }


}
