package lj

import android.app.Activity
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.coin.ProductPurchase

/**
 * The coin store's billing: prices the coin packs, runs the purchase flow and consumes bought
 * packs, reporting each step to the screen that set itself as [Listener]. Built on [BillingManager].
 */
class Billing(private val billingManager: BillingManager = BillingManager()) : BillingManager.Listener {

    /**
     * What the coin store hears from billing. The purchase token travels as the message of
     * [onPurchaseError] (consumed) and [onPurchaseFailed] (not consumed).
     */
    interface Listener {
        /** Packs priced again after a single pack's details arrived. */
        fun onCoinPacksUpdated(coinPacks: List<CoinPack>)

        /** Packs priced with the store's details. */
        fun onCoinPacksLoaded(coinPacks: List<CoinPack>)

        /** Purchases the store already owns at connection time, to validate with the backend. */
        fun validatePurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>)

        /** A purchase was consumed; message is its purchase token. */
        fun onPurchaseError(code: Int, message: String?)

        /** Purchases just made in the purchase flow, to validate with the backend. */
        fun checkPurchases(purchases: List<CoinPackPurchase>, purchasesList: List<Purchase>)

        /** The store could not be reached or could not price the packs. */
        fun onErrorCheckingPacks()

        /** A purchase could not be consumed; message is its purchase token. */
        fun onPurchaseFailed(code: Int?, message: String?)

        /** The purchase flow ended with an error, or the pack had no store details. */
        fun onPurchaseAbandoned()

        /** The user closed the purchase flow. */
        fun onPurchaseCancelled()

        /** The store is connected: the packs can be loaded. */
        fun refreshPacks()
    }

    private var listener: Listener? = null
    private var packs: List<CoinPack> = emptyList()
    private val productDetails = mutableMapOf<String, ProductDetails>()

    /** Connects to the store for this activity; the listener hears every later step. */
    fun setListener(activity: Activity, listener: Listener) {
        this.listener = listener
        billingManager.connect(this, activity)
    }

    /** Asks the store for the packs' prices; they come back through onCoinPacksLoaded. */
    fun querySkuDetails(packs: List<CoinPack>) {
        this.packs = packs
        billingManager.queryProductDetails(packs.map { it.sku })
    }

    fun consume(purchases: List<Purchase>) {
        billingManager.consumePurchases(purchases)
    }

    /** Opens the store's purchase flow for the pack, once its details are known. */
    fun startPurchaseFlow(activity: Activity, pack: CoinPack) {
        val details = productDetails[pack.sku]
        if (details == null) {
            listener?.onPurchaseAbandoned()
            return
        }
        billingManager.launchPurchaseFlow(activity, details, pack.id, pack.id)
    }

    override fun onConnected(responseCode: Int, debugMessage: String) {
        listener?.refreshPacks()
    }

    override fun onConnectionError(responseCode: Int, debugMessage: String) {
        listener?.onErrorCheckingPacks()
    }

    override fun onSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
        productDetailsList.forEach { productDetails[it.productId] = it }
        listener?.onCoinPacksLoaded(pricedPacks())
    }

    override fun onSkuDetailsError(responseCode: Int?, debugMessage: String?) {
        listener?.onErrorCheckingPacks()
    }

    override fun onProductDetailsSuccess(productDetailsList: List<ProductDetails>) {
        productDetailsList.forEach { productDetails[it.productId] = it }
        listener?.onCoinPacksUpdated(pricedPacks())
    }

    override fun onConsumeSuccess(responseCode: Int, purchaseToken: String) {
        listener?.onPurchaseError(responseCode, purchaseToken)
    }

    override fun onConsumeError(responseCode: Int?, purchaseToken: String, debugMessage: String?) {
        listener?.onPurchaseFailed(responseCode, purchaseToken)
    }

    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) {
        listener?.validatePurchases(
            purchases.map { CoinPackPurchase(it.sku, it.orderId, it.purchaseToken) },
            purchases.mapNotNull { it.purchase }
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> listener?.checkPurchases(
                purchases.orEmpty().map { CoinPackPurchase(it.products.firstOrNull().orEmpty(), it.orderId, it.purchaseToken) },
                purchases.orEmpty()
            )
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancelled()
            else -> listener?.onPurchaseAbandoned()
        }
    }

    /** The packs with the store's price, in micro units and formatted, where the store has one. */
    private fun pricedPacks(): List<CoinPack> = packs.map { pack ->
        productDetails[pack.sku]?.oneTimePurchaseOfferDetails?.let { offer ->
            pack.copy(
                formattedPrice = offer.formattedPrice,
                priceMicroUnits = offer.priceAmountMicros,
                priceCurrency = offer.priceCurrencyCode
            )
        } ?: pack
    }
}
