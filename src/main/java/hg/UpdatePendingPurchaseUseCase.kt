package hg

import app.common.resultkit.BaseUseCase
import app.premium2.PurchaseLocalSource
import java.util.Date

/**
 * Attaches the store's order id and token to the pending row of the plan. A plan with no stored
 * row is left alone.
 */
class UpdatePendingPurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, UpdatePendingPurchaseUseCase.Params>() {

    override suspend fun run(params: Params) {
        val purchase = repository.getPurchase(params.idRalrivioPlan) ?: return
        repository.updatePurchase(
            purchase.copy(
                orderId = params.orderId,
                purchaseToken = params.purchaseToken,
                updatedAt = Date()
            )
        )
    }

    class Params(
        val idRalrivioPlan: String,
        val orderId: String?,
        val purchaseToken: String?
    )
}
