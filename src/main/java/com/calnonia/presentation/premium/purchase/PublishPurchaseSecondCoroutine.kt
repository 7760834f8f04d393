/*
 * Same body as publishPurchaseCoroutine: it suspends and forwards the purchase to
 * PurchaseFlow.publish.
 */
package com.calnonia.presentation.premium.purchase

import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.signals.PurchaseFlow

internal suspend fun publishPurchaseSecondCoroutine(purchase: ProductPurchase) {
    PurchaseFlow.publish(purchase)
}
