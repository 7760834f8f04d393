/*
 * Holds one named on/off flag and makes it Parcelable. writeToParcel writes the name and then the
 * flag, and the Creator reads them back in that same order.
 */
package com.calnonia.model.settings

import android.os.Parcel
import android.os.Parcelable

data class FeatureFlag(
    val name: String,
    val enabled: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<FeatureFlag> {
        override fun createFromParcel(parcel: Parcel) = FeatureFlag(
            parcel.readString()!!,
            parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<FeatureFlag?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeatureFlag> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The Boolean travels as an Int. True is written as 1, and on reading any nonzero Int
        // counts as true.
        dest.writeInt(if(enabled) 1 else 0)
    }
}
