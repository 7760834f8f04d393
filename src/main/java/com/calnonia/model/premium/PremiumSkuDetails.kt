/*
 * Holds a store product's id and its optional price text, micro-unit amount and currency code. The
 * helpers turn a missing amount into 0 and scale the micro units down by integer division. The
 * class moves through Android Parcels, with a marker int before the nullable Long. The companion
 * invoke lets callers build it with sku and price as argument names.
 */
package com.calnonia.model.premium

import android.os.Parcel
import android.os.Parcelable

data class PremiumSkuDetails(
        val productId: String,
        var formattedPrice: String?,
        var priceMicroUnits: Long?,
        var priceCurrency: String?
) : Parcelable {
    /** The product id under the name the plan management reads it by. */
    val sku: String
        get() = productId

    /**
     * A null price counts as 0, so the helpers below never see null.
     */
    fun validPriceMicroUnits(): Long {
        return priceMicroUnits ?: 0L
    }

    /**
     * Integer division by 10,000 truncates, so 4,990,000 micro units gives 499 and 9,999 gives 0.
     */
    fun validPriceMicroUnitsNormalized(): Long {
        return validPriceMicroUnits()/10000
    }


    /**
     * Divides by one million and truncates, so 4,990,000 micro units gives 4, not 5.
     */
    fun validPriceMicroUnitsNormalizedMillion(): Long {
        return validPriceMicroUnits()/1000000
    }

    /**
     * The price is read only when the marker int is nonzero, matching the flag that writeToParcel
     * writes.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(formattedPrice)
        parcel.writeInt(if (priceMicroUnits == null) 0 else 1)
        // The long is written only when the marker above is 1, so the reader never consumes eight
        // bytes that were not written.
        if (priceMicroUnits != null) {
            parcel.writeLong(priceMicroUnits!!)
        }
        parcel.writeString(priceCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumSkuDetails> {
            override fun createFromParcel(parcel: Parcel): PremiumSkuDetails {
                return PremiumSkuDetails(parcel)
            }

            override fun newArray(size: Int): Array<PremiumSkuDetails?> {
                return arrayOfNulls(size)
            }
        }

        /** The constructor under the names the plan management passes: the sku and its price. */
        operator fun invoke(sku: String, price: String?, priceMicroUnits: Long?, priceCurrency: String?) =
            PremiumSkuDetails(sku, price, priceMicroUnits, priceCurrency)
    }

}
