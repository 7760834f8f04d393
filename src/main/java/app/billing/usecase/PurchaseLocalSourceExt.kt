package app.billing.usecase

import app.premium.room.PremiumPurchaseEntity
import app.premium2.PurchaseLocalSource

/**
 * The write the purchase use cases make: a plan with no stored row gets a new one, and an existing
 * row for the same ralrivio plan id is updated in place.
 */
fun PurchaseLocalSource.insertOrUpdatePurchase(purchase: PremiumPurchaseEntity) {
    if (getPurchase(purchase.ralrivioPlanId) == null) {
        insertPurchase(purchase)
    } else {
        updatePurchase(purchase)
    }
}
