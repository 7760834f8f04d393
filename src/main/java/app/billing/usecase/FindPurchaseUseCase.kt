/*
 * Finds a stored purchase, completed or not, for an incoming store purchase. A case-insensitive
 * token match is preferred over a case-insensitive plan id match.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium.room.PremiumPurchaseEntity
import app.premium2.PurchaseLocalSource
import com.calnonia.model.coin.ProductPurchase

class FindPurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<PremiumPurchaseEntity?, FindPurchaseUseCase.FindPurchaseParams>() {
    override suspend fun run(params: FindPurchaseParams): PremiumPurchaseEntity? {
        val byToken = repository.getAll().firstOrNull {
            // Kotlin's nullable equals treats two nulls as equal, so a stored entry without a
            // token matches when the purchase token is also null.
            it.purchaseToken.equals(
                params.purchase.purchaseToken,
                true
            )
        }
        val byPlanId = repository.getAll()
            .firstOrNull { it.ralrivioPlanId.equals(params.purchase.identifier, true) }
        return byToken ?: byPlanId
    }

    class FindPurchaseParams(val purchase: ProductPurchase)
}
