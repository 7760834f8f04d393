/*
 * Each purchase kind and the profile-id prefix that marks it.
 */
package com.calnonia.model.coin

enum class ProductPurchaseKind(val prefix: String) {
    TIP("tip_"),
    PREMIUM("premium_")
}
