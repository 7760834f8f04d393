/*
 * Carries attribution fields that Gson maps from snake_case keys, with adjust_id landing in adid,
 * and lets the object travel both as Java Serializable and as an Android Parcel. Every field is a
 * nullable string defaulting to null. Parceling is positional: writeToParcel and
 * CREATOR.createFromParcel must handle the same eight strings in the same constructor order.
 */
package com.calnonia.data.user.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttributionModel(
    @SerializedName(value = "tracker_token")
    val trackerToken: String? = null,
    @SerializedName(value = "tracker_name")
    val trackerName: String? = null,
    @SerializedName(value = "network")
    val network: String? = null,
    @SerializedName(value = "campaign")
    val campaign: String? = null,
    @SerializedName(value = "adgroup")
    val adgroup: String? = null,
    @SerializedName(value = "creative")
    val creative: String? = null,
    @SerializedName(value = "click_label")
    val clickLabel: String? = null,
    @SerializedName(value = "adjust_id")
    val adid: String? = null
):Serializable, Parcelable {

    /**
     * Writes the eight fields in constructor order; changing the order or adding a field here
     * without the same change in createFromParcel shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackerToken)
        dest.writeString(trackerName)
        dest.writeString(network)
        dest.writeString(campaign)
        dest.writeString(adgroup)
        dest.writeString(creative)
        dest.writeString(clickLabel)
        dest.writeString(adid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttributionModel> {
            // The n-th readString fills the n-th constructor parameter, mirroring the write order
            // in writeToParcel.
            override fun createFromParcel(parcel: Parcel): AttributionModel {
                return AttributionModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            override fun newArray(size: Int): Array<AttributionModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
