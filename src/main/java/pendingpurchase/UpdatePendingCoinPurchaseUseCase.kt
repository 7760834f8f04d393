package pendingpurchase

import app.common.resultkit.BaseUseCase

/** Attaches the store's order id and token to the pending purchase of the pack; none stored, none changed. */
class UpdatePendingCoinPurchaseUseCase : BaseUseCase<Unit, UpdatePendingCoinPurchaseUseCase.Params>() {

    override suspend fun run(params: Params) {
        val purchase = PendingCoinPurchases.get(params.idPendingPurchase) ?: return
        PendingCoinPurchases.store(purchase.copy(orderId = params.orderId, purchaseToken = params.purchaseToken))
    }

    class Params(
        val idPendingPurchase: String,
        val orderId: String?,
        val purchaseToken: String?
    )
}
