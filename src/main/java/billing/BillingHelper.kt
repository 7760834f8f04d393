package billing

import android.content.Context
import app.billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calnonia.model.coin.CoinPack
import com.calnonia.model.coin.CoinPackPurchase
import com.calnonia.model.coin.ProductPurchase
import org.json.JSONObject

/**
 * Prices store SKUs for a screen: [setup] connects to the store, [querySkuDetails] asks for the
 * SKUs' one-time offers, which reach the [Listener] as SkuDetails. Connection and query failures
 * reach it as billing errors. Built on [BillingManager].
 */
class BillingHelper(private val billingManager: BillingManager = BillingManager()) : BillingManager.Listener {

    /**
     * What a screen hears from billing. Only the SKU prices and the purchase flow's start and end
     * must be handled; the coin-pack and purchase callbacks do nothing unless a screen overrides
     * them.
     */
    interface Listener {
        fun onSkuDetailsLoaded(skuDetailsList: List<SkuDetails>)

        fun onPurchaseStarted()

        fun onPurchaseFinished()

        fun onPurchasesChanged(plans: List<CoinPackPurchase>, purchases: List<Purchase>) {}

        fun onPurchasesRestored(plans: List<CoinPackPurchase>, purchases: List<Purchase>) {}

        fun onCoinPacks(coinPacks: List<CoinPack>) {}

        fun onCoinPacksRefreshed(coinPacks: List<CoinPack>) {}

        fun onBillingError(resultCode: Int, billingError: String) {}

        fun onPurchaseFailed(resultCode: Int?, billingError: String?) {}

        fun onDismissRequested() {}

        fun hideBillingDefaults() {}
    }

    private var listener: Listener? = null

    /** Connects to the store; the listener hears every later step. */
    fun setup(listener: Listener, context: Context) {
        this.listener = listener
        billingManager.initialize(this, context)
    }

    /** Asks the store for the SKUs' prices; they come back through onSkuDetailsLoaded. */
    fun querySkuDetails(skuIds: List<String>) {
        billingManager.queryProductDetails(skuIds)
    }

    override fun onConnected(responseCode: Int, debugMessage: String) {}

    override fun onConnectionError(responseCode: Int, debugMessage: String) {
        listener?.onBillingError(responseCode, debugMessage)
    }

    override fun onSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
        listener?.onSkuDetailsLoaded(productDetailsList.mapNotNull { it.toSkuDetails() })
    }

    override fun onSkuDetailsError(responseCode: Int?, debugMessage: String?) {
        listener?.onBillingError(responseCode ?: BillingResponseError, debugMessage.orEmpty())
    }

    override fun onConsumeSuccess(responseCode: Int, purchaseToken: String) {}

    override fun onConsumeError(responseCode: Int?, purchaseToken: String, debugMessage: String?) {
        listener?.onPurchaseFailed(responseCode, debugMessage)
    }

    /** Owned purchases: this helper sells nothing, so there is nothing to validate. */
    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) {}

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}

    /** The one-time offer in the older SkuDetails form; products without one are left out. */
    private fun ProductDetails.toSkuDetails(): SkuDetails? {
        val offer = oneTimePurchaseOfferDetails ?: return null
        val json = JSONObject()
            .put("productId", productId)
            .put("type", productType)
            .put("title", title)
            .put("description", description)
            .put("price", offer.formattedPrice)
            .put("price_amount_micros", offer.priceAmountMicros)
            .put("price_currency_code", offer.priceCurrencyCode)
        return SkuDetails(json.toString())
    }

    private companion object {
        /** BillingClient's ERROR response code, for a failed query that gave no code. */
        const val BillingResponseError = 6
    }
}
