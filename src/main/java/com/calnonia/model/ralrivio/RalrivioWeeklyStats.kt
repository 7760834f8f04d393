/*
 * Records one ralrivio's profit for a given year and week, with optional created and updated
 * timestamps. It can be sent as a Parcel or through Java serialization.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RalrivioWeeklyStats(
    val ralrivioId: String,
    val year: Int,
    val week: Int,
    val profit: Float,
    val createdAt: String?,
    val updatedAt: String?
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Field order is the contract with Creator: a string, two ints, a float, then two strings.
     * Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ralrivioId)
        // year is written before week. The reader's first readInt becomes year, so swapping these
        // lines would silently swap the two values.
        dest.writeInt(year)
        dest.writeInt(week)
        dest.writeFloat(profit)
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
    }

    class Creator : Parcelable.Creator<RalrivioWeeklyStats> {
        override fun createFromParcel(source: Parcel): RalrivioWeeklyStats {
            // Only ralrivioId is asserted non-null. createdAt and updatedAt may come back null.
            return RalrivioWeeklyStats(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readFloat(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RalrivioWeeklyStats?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioWeeklyStats> = Creator()
    }
}
