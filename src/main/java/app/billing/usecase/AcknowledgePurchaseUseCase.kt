/*
 * Marks a stored purchase as completed once its token is known: it scans all local purchases for a
 * matching token and writes back a copy with a fresh update time.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PurchaseLocalSource
import java.util.Date

class AcknowledgePurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, AcknowledgePurchaseUseCase.AcknowledgeParams>() {
    override suspend fun run(params: AcknowledgeParams) {
        val purchasesList = repository.getAll()
        // A null token, or no stored entry with that token, leaves storage untouched.
        if (params.purchaseToken != null) {
            val entity = purchasesList.firstOrNull { it.purchaseToken == params.purchaseToken }
                ?: return

            repository.updatePurchase(
                entity.copy(completed = true, updatedAt = Date())
            )
        }
    }

    class AcknowledgeParams(private val planId: String? = null, val purchaseToken: String? = null)
}
