/*
 * Holds app settings and passes them between components as a Parcelable. Because a Parcel has no
 * field names, writeToParcel and the Creator must handle the fields in the same order. Feature
 * flags go as a count followed by each flag's own fields.
 */
package com.calnonia.model.settings

import android.os.Parcel
import android.os.Parcelable

data class Settings(
    val whatsAppUsersUrl: String?,
    val whatsAppTipstersUrl: String?,
    val contactEmail: String?,
    val ssoDomains: List<String>,
    val featureFlags: List<FeatureFlag>,
    val excludedDomains: List<String>
): Parcelable {
    class Creator : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel) = Settings(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            mutableListOf<FeatureFlag>().apply {
                // readInt runs once to get the count before the loop starts, so a count of 2 reads
                // two name and flag pairs.
                for (i in 0 until parcel.readInt()) {
                    add(FeatureFlag.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Settings?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }

    /**
     * True only when the URL is non-null and non-empty, so an empty string counts as missing.
     */
    fun validWhatsAppRalrivio() = !whatsAppTipstersUrl.isNullOrEmpty()
    fun validWhatsAppUser() = !whatsAppUsersUrl.isNullOrEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(whatsAppUsersUrl)
        dest.writeString(whatsAppTipstersUrl)
        dest.writeString(contactEmail)
        dest.writeStringList(ssoDomains)
        dest.writeInt(featureFlags.size)
        featureFlags.forEach { it.writeToParcel(dest, flags) }
        dest.writeStringList(excludedDomains)
    }
}
