package com.calnonia.presentation.premium.purchase

import app.billing.BillingManager
import app.extensions.PurchaseMapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnonia.model.coin.ProductPurchase

/**
 * The store callbacks under the names the premium purchase sheet handles them by. The
 * BillingManager callbacks are routed to them: a ready connection retries the plan load, the
 * product details are the plans' store details, a consumed purchase reaches onPurchaseFailed and a
 * failed consume showPurchaseFailure.
 */
interface PremiumPurchaseSheetBillingListener : BillingManager.Listener {
    fun onInitComplete()
    fun onPurchaseRetry()
    fun onSkuDetailsLoaded(skuDetailsList: List<ProductDetails>)
    fun submitPurchases(purchases: List<ProductPurchase>, purchasesList: List<Purchase>)
    fun onPurchaseCancelled()
    fun onPurchaseFailed(responseCode: Int, message: String?)
    fun showPurchaseFailure(error: Int?, debugMessage: String?)
    fun onBillingError()
    fun showPurchasesRetrieveError()

    override fun onConnected(responseCode: Int, debugMessage: String) {
        onInitComplete()
        onPurchaseRetry()
    }

    override fun onConnectionError(responseCode: Int, debugMessage: String) = onBillingError()

    override fun onSkuDetailsSuccess(productDetailsList: List<ProductDetails>) =
        onSkuDetailsLoaded(productDetailsList)

    /** Without store details the plans are still drawn, and none of them can be bought. */
    override fun onSkuDetailsError(responseCode: Int?, debugMessage: String?) = onSkuDetailsLoaded(emptyList())

    override fun onConsumeSuccess(responseCode: Int, purchaseToken: String) =
        onPurchaseFailed(responseCode, purchaseToken)

    override fun onConsumeError(responseCode: Int?, purchaseToken: String, debugMessage: String?) =
        showPurchaseFailure(responseCode, debugMessage)

    /** Purchases the store still holds when it connects go through as new ones. */
    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) =
        submitPurchases(purchases, purchases.mapNotNull { it.purchase })

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                purchases?.let { submitPurchases(PurchaseMapper.toProductPurchases(it), it) }
            BillingClient.BillingResponseCode.USER_CANCELED -> onPurchaseCancelled()
            else -> onBillingError()
        }
    }
}
