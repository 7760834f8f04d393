/*
 * Holds one store purchase as fields that Gson maps by their snake_case names, together with the
 * billing Purchase, and derives read-only flags from them. The purchased and pending flags come
 * from state. The kind and identifier come from the prefix on the profile id.
 */
package com.calnonia.model.coin

import com.google.gson.annotations.SerializedName
import com.android.billingclient.api.Purchase

data class ProductPurchase(
    @field:SerializedName("sku")
    val productId: String,
    val products: List<String>,
    val state: ProductPurchaseState,
    @field:SerializedName("order_id")
    val orderId: String?,
    @field:SerializedName("purchase_token")
    val purchaseToken: String?,
    @field:SerializedName("purchase_time")
    val purchaseTime: Long?,
    @field:SerializedName("obfuscated_account_id")
    val obfuscatedAccountId: String?,
    @field:SerializedName("obfuscated_profile_id")
    val obfuscatedProfileId: String?,
    val purchase: Purchase?
) {

    val isPurchased: Boolean
        get() = state == ProductPurchaseState.PURCHASED

    val isPending: Boolean
        get() = state == ProductPurchaseState.PENDING

    /** The product id under the name the purchase flows read it by. */
    val sku: String
        get() = productId

    /**
     * A null profile id is read as empty, so it matches neither prefix.
     */
    val isTip: Boolean
        get() = obfuscatedProfileId.orEmpty().startsWith(ProductPurchaseKind.TIP.prefix)

    val isPremium: Boolean
        get() = obfuscatedProfileId.orEmpty().startsWith(ProductPurchaseKind.PREMIUM.prefix)

    // The profile id carries the purchase kind as a prefix; the identifier is what follows it.
    val identifier: String
        get() = when {
            // Tip is tested before premium; for example "tip_abc" gives "abc", and an id with
            // neither prefix gives "".
            isTip -> obfuscatedProfileId.orEmpty().substringAfter(ProductPurchaseKind.TIP.prefix)

            isPremium -> obfuscatedProfileId.orEmpty().substringAfter(ProductPurchaseKind.PREMIUM.prefix)

            else -> ""
        }

}
