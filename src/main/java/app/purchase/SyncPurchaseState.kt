/*
 * Applies a billing outcome and the acknowledgement flag to a stored tip purchase. An unknown id
 * is ignored without error.
 */
package app.purchase

import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import com.calnonia.model.coin.ProductPurchase
import java.util.Date

class SyncPurchaseState(private val dataSource: PurchaseRepository) :
    BaseUseCase<Unit, SyncPurchaseState.SyncPurchaseStateParams>() {


    override suspend fun run(params: SyncPurchaseStateParams) {
        val pendingTipPurchase = dataSource.getById(params.id)
        if (pendingTipPurchase != null) {
            // orderId is replaced only when the purchase is purchased, so a pending result keeps
            // the old one. completed mirrors isPurchased directly, so unlike in
            // UpdatePurchaseFromProduct a true flag can go back to false. backendOk takes the
            // acknowledged flag.
            val editedPurchase = pendingTipPurchase.copy(
                orderId = if (params.purchase.isPurchased)
                    params.purchase.orderId
                else
                    pendingTipPurchase.orderId
                ,
                backendOk = params.acknowledged,
                completed = params.purchase.isPurchased,
                updatedAt = Date(),
            )

            dataSource.update(editedPurchase)

        }
    }

    class SyncPurchaseStateParams(
        val id: String,
        val acknowledged: Boolean,
        val purchase: ProductPurchase
    )

}
