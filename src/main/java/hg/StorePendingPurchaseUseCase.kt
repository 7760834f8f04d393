package hg

import app.billing.usecase.insertOrUpdatePurchase
import app.common.resultkit.BaseUseCase
import app.premium.room.PremiumPurchaseEntity
import app.premium2.PurchaseLocalSource
import java.util.Date

/**
 * Stores the pending row of a premium plan purchase before the store flow starts, keyed by the
 * ralrivio plan id. Order id and token stay empty until UpdatePendingPurchaseUseCase fills them.
 */
class StorePendingPurchaseUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, StorePendingPurchaseUseCase.Params>() {

    override suspend fun run(params: Params) {
        repository.insertOrUpdatePurchase(
            PremiumPurchaseEntity(
                ralrivioPlanId = params.idRalrivioPlan,
                ralrivioId = params.idRalrivio,
                ralrivioName = params.ralrivioName,
                sku = params.sku,
                amount = params.price,
                priceCurrency = params.currency,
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

    class Params(
        val idRalrivioPlan: String,
        val idRalrivio: String,
        val ralrivioName: String,
        val sku: String,
        val price: Long,
        val currency: String
    )
}
