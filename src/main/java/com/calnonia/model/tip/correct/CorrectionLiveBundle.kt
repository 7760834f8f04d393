/*
 * Sends an optional correction type and an optional rate through a parcel, each preceded by an int
 * flag of 0 for absent and 1 for present. The reader takes the flags and values in the same order
 * they were written.
 */
package com.calnonia.model.tip.correct

import android.os.Parcel
import android.os.Parcelable

data class CorrectionLiveBundle(
    val type: CorrectionType? = null,
    val rate: Float? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }

            if (rate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(rate)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CorrectionLiveBundle> {
        /**
         * For a null type and a rate of 1.5, the parcel holds 0, 1, 1.5, so no type string is
         * read.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            CorrectionLiveBundle(
                if (readInt() == 0) null else CorrectionType.valueOf(readString()!!),
                if (readInt() != 0) readFloat() else null,
            )
        }

        override fun newArray(size: Int): Array<CorrectionLiveBundle?> = arrayOfNulls(size)
    }
}
