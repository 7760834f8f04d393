/*
 * Converts Play Billing Purchase objects into the app's ProductPurchase model. toProductPurchases
 * maps a possibly null list item by item through toProductPurchase. toProductPurchase carries over
 * products, order ID, token, time, account identifiers and the raw Purchase, and turns the integer
 * purchase state into ProductPurchaseState through toPurchaseState. The extension forms route to
 * the same list mapping.
 */
package app.extensions

import com.android.billingclient.api.Purchase
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.coin.ProductPurchaseState

object PurchaseMapper {

    @JvmStatic
    fun toProductPurchase(purchase: Purchase): ProductPurchase {
        // productId is the first product ID, or an empty ID when the purchase lists none. The raw
        // Purchase goes in as the last, positional argument.
        return ProductPurchase(
            productId = purchase.products.firstOrNull() ?: "",
            products = purchase.products,
            state = toPurchaseState(purchase.purchaseState),
            orderId = purchase.orderId,
            purchaseToken = purchase.purchaseToken,
            purchaseTime = purchase.purchaseTime,
            obfuscatedAccountId = purchase.accountIdentifiers?.obfuscatedAccountId,
            obfuscatedProfileId = purchase.accountIdentifiers?.obfuscatedProfileId,
            purchase
        )
    }

    @JvmStatic
    fun toProductPurchases(purchases: List<Purchase>?): List<ProductPurchase> {
        // A null list gives an empty list rather than null, so callers can iterate without a
        // check.
        return purchases?.map { toProductPurchase(it) } ?: emptyList()
    }

    /** [toProductPurchases] called on the list, as the purchase screens do. */
    @JvmName("toProductPurchasesOf")
    fun List<Purchase>.toProductPurchases(): List<ProductPurchase> = toProductPurchases(this)

    @JvmStatic
    fun toPurchaseState(state: Int): ProductPurchaseState {
        // 1 and 2 are read as purchased and pending. Any other value, including 0, becomes
        // UNSPECIFIED_STATE.
        return when (state) {
            1 -> ProductPurchaseState.PURCHASED
            2 -> ProductPurchaseState.PENDING
            else -> ProductPurchaseState.UNSPECIFIED_STATE
        }
    }
}

/** PurchaseMapper.toProductPurchases in extension form; a null list gives an empty one. */
fun List<Purchase>?.toProductPurchases(): List<ProductPurchase> = PurchaseMapper.toProductPurchases(this)
