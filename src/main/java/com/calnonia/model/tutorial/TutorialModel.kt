/*
 * Holds a tutorial's pages, end-button label and page count, and parcels them with each page
 * written in turn by TutorialPageModel. The page list is prefixed with its length, so reading and
 * writing must keep the same order.
 */
package com.calnonia.model.tutorial

import android.os.Parcel
import android.os.Parcelable

data class TutorialModel(
        val pages: List<TutorialPageModel>,
        val endButtonText: String,
        val totalPages: Int
) : Parcelable {

    constructor(
            parcel: Parcel
    ) : this(
            mutableListOf<TutorialPageModel>().also { array ->
                (0 until parcel.readInt()).forEach {
                    // Reads as many pages as the leading count says; each page takes its own
                    // fields from the parcel before the next page begins.
                    array.add((TutorialPageModel.CREATOR::createFromParcel)(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pages.size)
        pages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(endButtonText)
        parcel.writeInt(totalPages)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TutorialModel> {

        override fun createFromParcel(
                parcel: Parcel
        ): TutorialModel = TutorialModel(parcel)

        override fun newArray(size: Int): Array<TutorialModel?> = arrayOfNulls(size)
    }
}
