package hg

import app.common.resultkit.BaseUseCase
import app.premium2.PurchaseLocalSource
import java.util.Date

/**
 * Closes the pending row of the plan once its purchase is consumed: the row is kept and marked
 * completed, as AcknowledgePurchaseUseCase does, so it is not handled again. A plan with no stored
 * row is left alone.
 */
class DeletePendingPurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, DeletePendingPurchaseUseCase.Params>() {

    override suspend fun run(params: Params) {
        val purchase = repository.getPurchase(params.idRalrivioPlan) ?: return
        repository.updatePurchase(purchase.copy(completed = true, updatedAt = Date()))
    }

    class Params(val idRalrivioPlan: String)
}
