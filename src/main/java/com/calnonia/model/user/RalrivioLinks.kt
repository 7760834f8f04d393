/*
 * Holds six optional link strings and lets them travel through an Android Parcel or Java
 * serialization; the parcel path writes and reads the fields purely by position.
 */
package com.calnonia.model.user

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class RalrivioLinks(
    val dashboardUrl: String? = null,
    val earningsDashboardUrl: String? = null,
    val payoutsDashboardUrl: String? = null,
    val sharePremiumUrl: String? = null,
    val shareChannelUrl: String? = null,
    val shareChatUrl: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order; createFromParcel reads them back in that same order,
     * so any added or reordered field must change both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dashboardUrl)
        dest.writeString(earningsDashboardUrl)
        dest.writeString(payoutsDashboardUrl)
        dest.writeString(sharePremiumUrl)
        dest.writeString(shareChannelUrl)
        dest.writeString(shareChatUrl)
    }

    /**
     * Named CREATOR so the Parcelable mechanism can find it as the static creator.
     */
    companion object CREATOR : Parcelable.Creator<RalrivioLinks> {
        override fun createFromParcel(parcel: Parcel) = RalrivioLinks(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<RalrivioLinks?> = arrayOfNulls(size)
    }
}
