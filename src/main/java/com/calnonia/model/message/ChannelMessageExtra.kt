/*
 * Carries optional display details for a channel message and parcels them alone or nested inside
 * ChannelMessage. Each nullable Int or Boolean becomes a 1/0 flag plus its value, while strings
 * rely on Parcel's own null handling.
 */
package com.calnonia.model.message

import android.os.Parcel
import android.os.Parcelable

data class ChannelMessageExtra(
        val height: Int?,
        val width: Int?,
        val title: String?,
        val videoSource: String?,
        val liveRecommendation: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * With height 720, width 1280 and liveRecommendation true, the ints written are 1, 720, then
     * 1, 1280, then the two strings, then 1, 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        dest.writeString(title)
        dest.writeString(videoSource)
        // Three states survive the round trip: null is 0, false is 1 then 0, and true is 1 then 1.
        if (liveRecommendation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (liveRecommendation) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelMessageExtra> = object : Parcelable.Creator<ChannelMessageExtra> {
            // Reads flags and values in write order; the nested call from ChannelMessage relies on
            // this consuming exactly what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): ChannelMessageExtra {
                return ChannelMessageExtra(
                        height = (if (parcel.readInt() == 0) null else parcel.readInt()),
                        width = (if (parcel.readInt() == 0) null else parcel.readInt()),
                        title = parcel.readString(),
                        videoSource = parcel.readString(),
                        liveRecommendation = (if (parcel.readInt() == 0) null else parcel.readInt() != 0)
                )
            }
            override fun newArray(size: Int): Array<ChannelMessageExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}
