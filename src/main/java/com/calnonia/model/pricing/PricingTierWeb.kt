/*
 * Parcels a per-country price table plus an optional default currency, in the same layout as
 * PricingTierTipsters. Prices come first, then a 1 or 0 flag, then the default only when the flag
 * is 1. Reading mirrors that order, so any change to one side must be made on the other.
 */
package com.calnonia.model.pricing

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel

data class PricingTierWeb(val prices: PricingTierWebPrices, val default: CurrencyModel?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        prices.writeToParcel(parcel, flags)
        // Without this flag the reader could not tell whether a CurrencyModel follows the prices.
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

    companion object CREATOR : Parcelable.Creator<PricingTierWeb> {
        override fun createFromParcel(parcel: Parcel): PricingTierWeb {
            val prices = PricingTierWebPrices.CREATOR.createFromParcel(parcel)
            // Nonzero flag means a default follows; zero leaves it null.
            val default = if (parcel.readInt() != 0) CurrencyModel.CREATOR.createFromParcel(parcel) else null

            return PricingTierWeb(prices, default)
        }

        override fun newArray(size: Int): Array<PricingTierWeb?> {
            return arrayOfNulls(size)
        }
    }

}
