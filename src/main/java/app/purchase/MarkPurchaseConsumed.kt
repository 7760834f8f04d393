/*
 * Marks the stored purchase that carries a given purchase token as completed and returns its
 * tipId.
 */
package app.purchase

import app.common.resultkit.BaseUseCase
import app.purchase.data.PurchaseRepository
import java.util.Date

class MarkPurchaseConsumed(
    private val dataSource: PurchaseRepository
) : BaseUseCase<String, MarkPurchaseConsumed.PurchaseTokenQuery>() {


    override suspend fun run(params: PurchaseTokenQuery): String {
        val pendingPurchases = dataSource.getAll()
        var tipId = ""
        // A null token, or a token that no stored row carries, leaves storage untouched and
        // returns the empty tipId. Only the first row with that token is updated, and its
        // updatedAt is set to now.
        if (params.purchaseToken != null) {
            val purchase = pendingPurchases.find { it.purchaseToken == params.purchaseToken }
            if (purchase != null) {
                var updatedPurchase = purchase.copy(completed = true, updatedAt = Date())
                tipId = updatedPurchase.tipId
                dataSource.update(updatedPurchase)
            }
        }
        return tipId
    }

    class PurchaseTokenQuery(val orderId: String? = null, val purchaseToken: String? = null)


}
