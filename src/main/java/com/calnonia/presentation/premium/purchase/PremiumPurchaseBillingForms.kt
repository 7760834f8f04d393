package com.calnonia.presentation.premium.purchase

import android.app.Activity
import app.billing.BillingManager
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.calnonia.model.user.LoggedUser

/*
 * The store calls under the names the premium purchase screens use.
 */

/** The store product id, which the plans call their sku. */
val ProductDetails.sku: String
    get() = productId

fun BillingManager.consume(purchases: List<Purchase>) = consumePurchases(purchases)

/** Starts the store flow for the product on behalf of the logged user. */
fun BillingManager.launchBillingFlow(activity: Activity, productDetails: ProductDetails) =
    launchPurchaseFlow(activity, productDetails, "", LoggedUser.loggedUser?.id ?: "")
