package com.calnonia.model.coin

import R8.c_2
import com.android.billingclient.api.Purchase

data class ProductPurchase(
    @field:c_2("sku")
    val productId: String,
    val products: List<String>,
    val state: ProductPurchaseState,
    @field:c_2("order_id")
    val orderId: String?,
    @field:c_2("purchase_token")
    val purchaseToken: String?,
    @field:c_2("purchase_time")
    val purchaseTime: Long?,
    @field:c_2("obfuscated_account_id")
    val obfuscatedAccountId: String?,
    @field:c_2("obfuscated_profile_id")
    val obfuscatedProfileId: String?,
    val purchase: Purchase?
) {

    /**
     * False for both PENDING and UNSPECIFIED_STATE.
     */
    val isPurchased: Boolean
        get() = state == ProductPurchaseState.PURCHASED

    val isPending: Boolean
        get() = state == ProductPurchaseState.PENDING

    /**
     * A null profile id is treated as empty, so it is neither a tip nor premium.
     */
    val isTip: Boolean
        get() = obfuscatedProfileId.orEmpty().startsWith(ProductPurchaseKind.TIP.prefix)

    val isPremium: Boolean
        get() = obfuscatedProfileId.orEmpty().startsWith(ProductPurchaseKind.PREMIUM.prefix)

    // The profile id carries the purchase kind as a prefix; the identifier is what follows it.
    val identifier: String
        get() = when {
            isTip -> obfuscatedProfileId.orEmpty().substringAfter(ProductPurchaseKind.TIP.prefix)

            // For example "premium_abc" yields "abc"; an id with neither prefix yields an empty
            // string.
            isPremium -> obfuscatedProfileId.orEmpty().substringAfter(ProductPurchaseKind.PREMIUM.prefix)

            else -> ""
        }

}
