/*
 * Wraps a store product's id and one-time price, derives scaled or decimal prices from its
 * micro-unit value, and passes between Android components as a Parcelable. The parcel constructor
 * must read the fields in exactly the order writeToParcel writes them.
 */
package com.calnonia.model.tipstore

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Wrapper for SKU details returned from Google Play Billing.
 */
data class CouponSkuDetails(
    val sku: String,
    var formattedPrice: String?,
    var priceMicroUnits: Long?,
    var priceCurrency: String?
) : Parcelable {

    /**
     * A missing price counts as 0, so both derived prices below also come out as 0.
     */
    fun validPriceMicroUnits(): Long = priceMicroUnits ?: 0

    /** Price in hundredths of a currency unit (micro-units / 10,000) */
    fun validPriceMicroUnitsNormalized(): Long = validPriceMicroUnits() / 10000

    /** Price as a BigDecimal in normalized form (e.g., 4.99) */
    fun validPriceNormalized(): BigDecimal = BigDecimal((validPriceMicroUnits() / 1_000_000f).toString())

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(formattedPrice)
        val microUnits = priceMicroUnits
        // The 0/1 flag before the long lets a null price survive the round trip; the parcel
        // constructor reads the long only after it reads a 1.
        if (microUnits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(microUnits)
        }
        parcel.writeString(priceCurrency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponSkuDetails> {
        override fun createFromParcel(parcel: Parcel): CouponSkuDetails = CouponSkuDetails(parcel)
        override fun newArray(size: Int): Array<CouponSkuDetails?> = arrayOfNulls(size)
    }
}
