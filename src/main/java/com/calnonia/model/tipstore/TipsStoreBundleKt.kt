package com.calnonia.model.tipstore

import com.android.billingclient.api.ProductDetails

/** Maps a Google Play ProductDetails object to our CouponSkuDetails wrapper. */
fun ProductDetails.mapToCouponSkuDetails(): CouponSkuDetails {
    // Null when the product has no one-time offer; price, micros and currency are then all null.
    val offerDetails = oneTimePurchaseOfferDetails
    return CouponSkuDetails(
        productId,
        offerDetails?.formattedPrice,
        offerDetails?.priceAmountMicros,
        offerDetails?.priceCurrencyCode
    )
}
