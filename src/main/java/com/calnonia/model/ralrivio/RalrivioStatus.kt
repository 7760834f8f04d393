/*
 * Holds a status id and code, with one predefined DELETE value. It is parceled as two strings, id
 * first and then code.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable

data class RalrivioStatus(
    val id: String,
    val code: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
    }

    class Creator : Parcelable.Creator<RalrivioStatus> {
        override fun createFromParcel(source: Parcel): RalrivioStatus {
            // Both strings are asserted non-null and are read in writeToParcel's order, so the
            // first read becomes id.
            return RalrivioStatus(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<RalrivioStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Data-class equality means any RalrivioStatus with id and code "delete" equals DELETE.
         */
        val DELETE = RalrivioStatus("delete", "delete")

        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioStatus> = Creator()
    }
}
