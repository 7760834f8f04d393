/*
 * Builds PremiumSkuDetails from billing ProductDetails, leaving price, micros and currency null
 * when it has no one-time offer.
 */
package com.calnonia.model.premium

import com.android.billingclient.api.ProductDetails

fun ProductDetails.mapToPremiumSkuDetails(): PremiumSkuDetails = PremiumSkuDetails(
    productId,
    oneTimePurchaseOfferDetails?.formattedPrice,
    oneTimePurchaseOfferDetails?.priceAmountMicros,
    oneTimePurchaseOfferDetails?.priceCurrencyCode
)
