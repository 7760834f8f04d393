/*
 * Holds a bookie id with a percentage. It can be passed as a Parcel or through Java serialization.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RalrivioStatsFavoriteBookieModel(val bookieId: String, val percentage: Float) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Writes the id string and then the float. createFromParcel must read them in this same order,
     * or the fields come back misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.bookieId)
        dest.writeFloat(this.percentage)
    }

    class Creator : Parcelable.Creator<RalrivioStatsFavoriteBookieModel> {
        override fun createFromParcel(source: Parcel): RalrivioStatsFavoriteBookieModel {
            // A null bookie id in the parcel throws at the non-null assertion. The float read
            // cannot be null.
            return RalrivioStatsFavoriteBookieModel(source.readString()!!, source.readFloat())
        }

        override fun newArray(size: Int): Array<RalrivioStatsFavoriteBookieModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioStatsFavoriteBookieModel> = Creator()
    }
}
