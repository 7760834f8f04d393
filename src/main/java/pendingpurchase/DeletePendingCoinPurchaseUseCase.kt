package pendingpurchase

import app.common.resultkit.BaseUseCase

/** Drops the pending purchase of the pack id, or the one holding the purchase token. */
class DeletePendingCoinPurchaseUseCase : BaseUseCase<Unit, DeletePendingCoinPurchaseUseCase.Params>() {

    override suspend fun run(params: Params) {
        PendingCoinPurchases.delete(params.idPendingPurchase, params.purchaseToken)
    }

    class Params(
        val idPendingPurchase: String? = null,
        val purchaseToken: String? = null
    )
}
