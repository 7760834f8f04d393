package pendingpurchase

import com.calnonia.model.coin.CoinPack

/**
 * A coin pack purchase between the start of the store flow and its consumption, keyed by the
 * pack id. Order id and token stay null until the store returns them.
 */
data class PendingCoinPurchase(
    val pack: CoinPack,
    val orderId: String? = null,
    val purchaseToken: String? = null
)

/**
 * The pending coin purchases of this run of the app. The tree has no table for them, so they are
 * kept in memory.
 */
object PendingCoinPurchases {
    private val purchases = mutableMapOf<String, PendingCoinPurchase>()

    @Synchronized
    fun store(purchase: PendingCoinPurchase) {
        purchases[purchase.pack.id] = purchase
    }

    @Synchronized
    fun get(idPendingPurchase: String): PendingCoinPurchase? = purchases[idPendingPurchase]

    @Synchronized
    fun delete(idPendingPurchase: String?, purchaseToken: String?) {
        idPendingPurchase?.let { purchases.remove(it) }
        purchaseToken?.let { token -> purchases.values.removeAll { it.purchaseToken == token } }
    }
}
