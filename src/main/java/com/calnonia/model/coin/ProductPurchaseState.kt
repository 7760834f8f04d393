/*
 * Purchase states; ProductPurchase derives its purchased and pending flags from two of them.
 */
package com.calnonia.model.coin

enum class ProductPurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING
}
