/*
 * Parcels a per-country price table together with an optional default currency. writeToParcel
 * writes the prices first, then an int flag, then the default only when it is present.
 * createFromParcel reads in exactly that order, so both methods must change together.
 */
package com.calnonia.model.pricing

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel

data class PricingTierTipsters(val prices: PricingTierWebPrices, val default: CurrencyModel?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        prices.writeToParcel(parcel, flags)
        // Flag 1 or 0 tells createFromParcel whether a CurrencyModel follows.
        if (default != null) {
            parcel.writeInt(1)
            default.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PricingTierTipsters> {
        override fun createFromParcel(parcel: Parcel): PricingTierTipsters {
            val prices = PricingTierWebPrices.CREATOR.createFromParcel(parcel)
            // Any nonzero flag means a default was written after the prices.
            val default = if (parcel.readInt() != 0) CurrencyModel.CREATOR.createFromParcel(parcel) else null

            return PricingTierTipsters(prices, default)
        }

        override fun newArray(size: Int): Array<PricingTierTipsters?> {
            return arrayOfNulls(size)
        }
    }
}
