/*
 * Holds a bio section's id, its text and an optional media file id, and sends them through an
 * Android Parcel. writeToParcel writes the three strings in order and Creator reads them back in
 * that same order, so both sides must change together.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable

data class RalrivioBioSection(
    val bioSectionId: String,
    val text: String,
    val mediaFileId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bioSectionId)
        dest.writeString(text)
        dest.writeString(mediaFileId)
    }

    class Creator : Parcelable.Creator<RalrivioBioSection> {
        override fun createFromParcel(source: Parcel): RalrivioBioSection {
            // The first two reads are asserted non-null, so a null id or text in the parcel throws
            // here. Only mediaFileId may come back null.
            return RalrivioBioSection(
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<RalrivioBioSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioBioSection> = Creator()
    }
}
