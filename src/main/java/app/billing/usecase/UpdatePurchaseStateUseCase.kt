/*
 * Writes the backend acknowledgement flag and the store's purchased state onto the stored entry
 * for a plan, and skips plan ids with no stored entry.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PurchaseLocalSource
import com.calnonia.model.coin.ProductPurchase
import java.util.Date

class UpdatePurchaseStateUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, UpdatePurchaseStateUseCase.UpdatePurchaseStateParams>() {
    override suspend fun run(params: UpdatePurchaseStateParams) {
        val purchase = repository.getPurchase(params.ralrivioPlanId) ?: return
        // Here completed follows isPurchased directly, so, unlike the details update, it can set
        // an already completed entry back to false.
        repository.insertOrUpdatePurchase(
            purchase.copy(
                backendOk = params.acknowledged,
                completed = params.purchase.isPurchased,
                updatedAt = Date()
            )
        )
    }

    class UpdatePurchaseStateParams(
        val ralrivioPlanId: String,
        val acknowledged: Boolean,
        val purchase: ProductPurchase
    )
}
