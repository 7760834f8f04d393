/*
 * Holds four non-null CurrencyModel values keyed es, mx, br and us, and parcels them back to back.
 * No presence flags are needed because none can be null.
 */
package com.calnonia.model.pricing

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel

data class PricingTierWebPrices(
    val es: CurrencyModel, val mx: CurrencyModel, val br: CurrencyModel, val us: CurrencyModel
) : Parcelable {

    /**
     * The order es, mx, br, us must match the read order in createFromParcel, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        es.writeToParcel(parcel, flags)
        mx.writeToParcel(parcel, flags)
        br.writeToParcel(parcel, flags)
        us.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingTierWebPrices> {
        override fun createFromParcel(parcel: Parcel): PricingTierWebPrices {
            // Arguments are evaluated left to right, so each call consumes the next value in write
            // order: es, mx, br, then us.
            return PricingTierWebPrices(
                CurrencyModel.CREATOR.createFromParcel(parcel),
                CurrencyModel.CREATOR.createFromParcel(parcel),
                CurrencyModel.CREATOR.createFromParcel(parcel),
                CurrencyModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PricingTierWebPrices?> {
            return arrayOfNulls(size)
        }
    }
}
