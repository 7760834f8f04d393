/*
 * Copies order, token, time and account details from a store purchase onto the stored entry for a
 * plan, and does nothing when no entry exists for that plan id.
 */
package app.billing.usecase

import app.common.resultkit.BaseUseCase
import app.premium2.PurchaseLocalSource
import com.calnonia.model.coin.ProductPurchase
import java.util.Date

class UpdatePurchaseDetailsUseCase(
    private val repository: PurchaseLocalSource
) : BaseUseCase<Unit, UpdatePurchaseDetailsUseCase.UpdatePurchaseDetailsParams>() {
    override suspend fun run(params: UpdatePurchaseDetailsParams) {
        val purchase = repository.getPurchase(params.ralrivioPlanId) ?: return
        // The order id is taken from the store only once the purchase reports as purchased.
        // Otherwise the stored one is kept.
        val orderId = if (params.purchase.isPurchased) params.purchase.orderId else purchase.orderId
        // Completion is sticky: an entry already marked completed stays completed even if the
        // store reports it as not purchased.
        repository.insertOrUpdatePurchase(
            purchase.copy(
                orderId = orderId,
                purchaseToken = params.purchase.purchaseToken,
                completed = if (purchase.completed == true) true else params.purchase.isPurchased,
                updatedAt = Date(),
                purchaseTime = params.purchase.purchaseTime,
                obfuscatedAccountId = params.purchase.obfuscatedAccountId,
                obfuscatedProfileId = params.purchase.obfuscatedProfileId
            )
        )
    }

    class UpdatePurchaseDetailsParams(
        val ralrivioPlanId: String,
        val purchase: ProductPurchase
    )
}
