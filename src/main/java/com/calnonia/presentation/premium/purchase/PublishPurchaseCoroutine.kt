/*
 * Suspends while a purchase is handed to PurchaseFlow.publish; nothing else happens here.
 */
package com.calnonia.presentation.premium.purchase

import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.signals.PurchaseFlow

internal suspend fun publishPurchaseCoroutine(purchase: ProductPurchase) {
    PurchaseFlow.publish(purchase)
}
