/*
 * Pairs a bio section type id with its code and parcels them as two strings, id first. Creator
 * reads them in the same order.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable

data class RalrivioBioSectionType(
    val bioSectionTypeId: String,
    val bioSectionTypeCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bioSectionTypeId)
        dest.writeString(bioSectionTypeCode)
    }

    class Creator : Parcelable.Creator<RalrivioBioSectionType> {
        override fun createFromParcel(source: Parcel): RalrivioBioSectionType {
            // Both reads are asserted non-null, so a parcel holding a null string here throws
            // instead of building the type.
            return RalrivioBioSectionType(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RalrivioBioSectionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioBioSectionType> = Creator()
    }
}
