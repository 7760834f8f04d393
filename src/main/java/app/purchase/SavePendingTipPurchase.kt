/*
 * Creates or refreshes the pending record for a tip before it is paid. An existing row with the
 * same tipId gets its sku, amount and currency replaced; otherwise a new row is inserted.
 */
package app.purchase

import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import app.purchase.data.TipPurchaseEntity
import java.util.Date

class SavePendingTipPurchase(private val dataSource: PurchaseRepository) :
    BaseUseCase<Unit, SavePendingTipPurchase.SavePurchaseParams>() {

    override suspend fun run(params: SavePurchaseParams) {
        val pendingTipPurchase = dataSource.getById(params.tipId)
        if (pendingTipPurchase != null) {
            // Only these three fields change here. The token, order id and both flags of an
            // existing row are kept.
            val editedPurchase = pendingTipPurchase.copy(
                sku = params.sku,
                amount = params.timestamp,
                priceCurrency = params.priceCurrency
            )
            dataSource.update(editedPurchase)
        } else {
            // New rows start with no token or order id, both flags false and purchaseTime 0.
            // UpdatePurchaseFromProduct and SyncPurchaseState fill those in later by the same id.
            // The amount field takes params.timestamp.
            val insertedPurchase = TipPurchaseEntity(
                tipId = params.tipId,
                sku = params.sku,
                amount = params.timestamp,
                priceCurrency = params.priceCurrency,
                purchaseToken = null,
                orderId = null,
                completed = false,
                backendOk = false,
                createdAt = Date(),
                updatedAt = Date(),
                purchaseTime = 0,
                obfuscatedAccountId = null,
                obfuscatedProfileId = null
            )

            dataSource.insert(insertedPurchase)

        }
    }

    class SavePurchaseParams(
        val tipId: String,
        val sku: String,
        val timestamp: Long,
        val priceCurrency: String
    )

}
