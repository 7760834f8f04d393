/*
 * Records a new local purchase entry for a plan when a purchase begins, before the store has
 * returned any order data.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium.room.PremiumPurchaseEntity
import app.premium2.PurchaseLocalSource
import java.util.Date

class CreatePurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, CreatePurchaseUseCase.CreatePurchaseParams>() {
    override suspend fun run(params: CreatePurchaseParams) {
        // The entry starts unconfirmed, with no order id or token, both flags false and
        // purchaseTime 0. UpdatePurchaseDetailsUseCase and UpdatePurchaseStateUseCase later look
        // it up by plan id and fill these in. createdAt and updatedAt come from two separate
        // Date() calls.
        repository.insertOrUpdatePurchase(
            PremiumPurchaseEntity(
                ralrivioPlanId = params.ralrivioPlanId,
                ralrivioId = params.ralrivioId,
                ralrivioName = params.ralrivioName,
                sku = params.sku,
                amount = params.priceMicroUnits,
                priceCurrency = params.priceCurrency,
                orderId = null,
                purchaseToken = null,
                backendOk = false,
                completed = false,
                createdAt = Date(),
                updatedAt = Date(),
                purchaseTime = 0L,
                obfuscatedAccountId = null,
                obfuscatedProfileId = null
            )
        )
    }

    class CreatePurchaseParams(
        val ralrivioPlanId: String,
        val ralrivioId: String,
        val ralrivioName: String,
        val sku: String,
        val priceMicroUnits: Long,
        val priceCurrency: String
    )
}
