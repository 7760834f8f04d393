/*
 * Holds one tutorial page's title, url, text and position, and parcels them as three strings and
 * then an int, in the same order for reading and writing.
 */
package com.calnonia.model.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialPageModel(
        val title: String,
        val url: String,
        val text: String,
        val position: Int
) : Parcelable {

    /**
     * The !! calls assume the three strings were written non-null, as writeToParcel does for these
     * non-null fields; a null read throws.
     */
    constructor(
            parcel: Parcel
    ) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TutorialPageModel> {

        override fun createFromParcel(
                parcel: Parcel
        ): TutorialPageModel = TutorialPageModel(parcel)

        override fun newArray(size: Int): Array<TutorialPageModel?> = arrayOfNulls(size)
    }
}
