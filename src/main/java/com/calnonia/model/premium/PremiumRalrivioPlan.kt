/*
 * Describes one premium plan as data: its ids, an optional web price, flags, dates, store sku,
 * discount and tier code. inPromotion, availableInApp and availableInWeb derive yes/no answers
 * from those fields. The class also moves through Android Parcels field by field. writeToParcel
 * and the private Parcel constructor must keep the same order, and both must use the same marker
 * int before the nullable webPrice.
 */
package com.calnonia.model.premium

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.currency.CurrencyModel
import java.util.Date

data class PremiumRalrivioPlan(
        val id: String,
        val ralrivioId: String,
        val planId: String,
        val webPrice: CurrencyModel?,
        val active: Boolean,
        val createdAt: Date,
        val updatedAt: Date,
        val sku: String,
        val canPurchase: Boolean,
        val discountPercentage: Int,
        val pricingTierCode: String?
) : Parcelable {
    /**
     * A discountPercentage of 0 or below means no promotion; 15 means it is in one.
     */
    fun inPromotion(): Boolean {
        return discountPercentage > 0
    }

    /**
     * A plan can be bought in the app only when it has a store sku; otherwise it is sold on the
     * web at its web price.
     */
    fun availableInApp(): Boolean = sku.isNotEmpty()

    /** Whether the plan can be bought on the web: it has a web price. */
    fun availableInWeb(): Boolean = webPrice != null

    /**
     * Reads the fields in the order writeToParcel writes them. A 0 marker int means webPrice was
     * null and no CurrencyModel follows. Booleans come back as ints, where any nonzero value is
     * true. The dates come back as Serializable values and are cast to Date. pricingTierCode has
     * no !! because a null is allowed there.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else CurrencyModel.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readSerializable() as Date,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(ralrivioId)
        parcel.writeString(planId)
        // This marker lets the reader know whether CurrencyModel bytes follow. Without it, a null
        // webPrice would shift every field read after it.
        parcel.writeInt(if (webPrice == null) 0 else 1)
        webPrice?.writeToParcel(parcel, flags)
        parcel.writeInt(if (active) 1 else 0)
        // Dates are written as Serializable, so the reader must cast them back in the same
        // positions.
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(sku)
        parcel.writeInt(if (canPurchase) 1 else 0)
        parcel.writeInt(discountPercentage)
        parcel.writeString(pricingTierCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PremiumRalrivioPlan> {
            override fun createFromParcel(parcel: Parcel): PremiumRalrivioPlan {
                return PremiumRalrivioPlan(parcel)
            }

            override fun newArray(size: Int): Array<PremiumRalrivioPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
