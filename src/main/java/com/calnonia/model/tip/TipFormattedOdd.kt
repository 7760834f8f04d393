/*
 * Holds one odds value already rendered as decimal, fractional and American text, and passes it
 * through Android Parcels. The parcel constructor reads the three strings in the same order
 * writeToParcel writes them.
 */
package com.calnonia.model.tip

import android.os.Parcel
import android.os.Parcelable

data class TipFormattedOdd(val decimal: String, val fractional: String, val american: String) :
    Parcelable {

    /**
     * The !! checks hold for parcels made by writeToParcel, since the non-null properties never
     * write null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * True only when all three notations are non-empty; one blank format makes the whole odd
     * invalid.
     */
    fun isValid() = decimal.isNotEmpty() && fractional.isNotEmpty() && american.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(decimal)
        parcel.writeString(fractional)
        parcel.writeString(american)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipFormattedOdd> {
        override fun createFromParcel(parcel: Parcel): TipFormattedOdd {
            return TipFormattedOdd(parcel)
        }

        override fun newArray(size: Int): Array<TipFormattedOdd?> {
            return arrayOfNulls(size)
        }
    }
}
