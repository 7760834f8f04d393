package com.calnonia.model.tip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a media file associated with a tip.
 *
 * @property url The URL of the media file.
 * @property type The type of the media file.
 */
data class TipMediaFiles(
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TipMediaFiles> {
        /**
         * Reads url then type, the same order writeToParcel writes them, so the two writes must
         * stay in this order; a null string read here throws through !!.
         */
        override fun createFromParcel(parcel: Parcel): TipMediaFiles =
            TipMediaFiles(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<TipMediaFiles?> = arrayOfNulls(size)
    }
}
