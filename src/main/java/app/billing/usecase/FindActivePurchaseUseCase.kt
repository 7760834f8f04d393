/*
 * Finds the first stored purchase that is not yet completed and matches an incoming store
 * purchase, either by token or by plan id against the purchase's identifier.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium.room.PremiumPurchaseEntity
import app.premium2.PurchaseLocalSource
import com.calnonia.model.coin.ProductPurchase

class FindActivePurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<PremiumPurchaseEntity?, FindActivePurchaseUseCase.FindActivePurchaseParams>() {
    override suspend fun run(params: FindActivePurchaseParams): PremiumPurchaseEntity? {
        return repository.getAll()
            .filterNot {
                it.isCompleted
            }
            .firstOrNull {
                // Both comparisons are exact and case-sensitive, and the order returned by getAll
                // decides which entry wins when several match.
                it.purchaseToken == params.purchase.purchaseToken || it.ralrivioPlanId == params.purchase.identifier
            }
    }

    class FindActivePurchaseParams(val purchase: ProductPurchase)
}
