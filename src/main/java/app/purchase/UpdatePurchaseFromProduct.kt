/*
 * Copies billing details from a ProductPurchase onto the stored tip purchase with the given id,
 * and does nothing if no such row exists.
 */
package app.purchase

import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import com.calnonia.model.coin.ProductPurchase
import java.util.Date

class UpdatePurchaseFromProduct(private val dataSource: PurchaseRepository) :
    BaseUseCase<Unit, UpdatePurchaseFromProduct.PurchaseUpdateParams>() {


    override suspend fun run(params: PurchaseUpdateParams) {
        val pendingTipPurchase = dataSource.getById(params.id)
        if (pendingTipPurchase != null) {
            // The token, purchase time and both account and profile ids are always overwritten.
            // orderId changes only for a purchased result.
            val editedPurchase = pendingTipPurchase.copy(
                orderId = if (params.purchase.isPurchased)
                    params.purchase.orderId
                else
                    pendingTipPurchase.orderId
                ,
                purchaseToken = params.purchase.purchaseToken,
                completed = if (pendingTipPurchase.completed != true)
                    params.purchase.isPurchased
                else true
                ,
                updatedAt = Date(),
                purchaseTime = params.purchase.purchaseTime,
                obfuscatedAccountId = params.purchase.obfuscatedAccountId,
                obfuscatedProfileId = params.purchase.obfuscatedProfileId,
            )

            dataSource.update(editedPurchase)

        }
    }

    class PurchaseUpdateParams(
        val id: String,
        val purchase: ProductPurchase
    )

}
