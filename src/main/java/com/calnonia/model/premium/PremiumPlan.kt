/*
 * Parcels a premium plan by hand: writeToParcel and the CREATOR handle its seven fields in one
 * fixed order, so both must change together.
 */
package com.calnonia.model.premium

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel

data class PremiumPlan(
    val id: String,
    val code: PremiumPlanType,
    val name: String,
    val skus: List<String>,
    val defaultSku: String,
    val defaultPricingTierCode: String?,
    val defaultWebPrice: CurrencyModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PremiumPlan> {
        /**
         * A null id, name, SKU list or default SKU throws here, and the plan type comes back by
         * constant name, so an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PremiumPlan = PremiumPlan(
            parcel.readString()!!,
            PremiumPlanType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readParcelable(PremiumPlan::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<PremiumPlan?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            // Written by name, not ordinal, to match valueOf on read.
            writeString(code.name)
            writeString(name)
            writeStringList(skus)
            writeString(defaultSku)
            writeString(defaultPricingTierCode)
            writeParcelable(defaultWebPrice, flags)
        }
    }
}
