/*
 * Carries contact and link settings, parcelled as four nullable strings in a fixed order. The two
 * checks only test that a WhatsApp URL is present and non-empty.
 */
package com.calnonia.model

import android.os.Parcel
import android.os.Parcelable

data class Settings(
    val whatsAppUsersUrl: String?,
    val whatsAppTipstersUrl: String?,
    val contactEmail: String?,
    val ralrivioDashboardUrl: String?
) : Parcelable {

    /**
     * This checks whatsAppTipstersUrl, and any non-empty string passes because the URL is never
     * parsed.
     */
    fun validWhatsAppRalrivio(): Boolean = whatsAppTipstersUrl.isNullOrEmpty().not()

    fun validWhatsAppUser(): Boolean = whatsAppUsersUrl.isNullOrEmpty().not()

    /**
     * The write order must match createFromParcel, which reads the strings back by position, so
     * swapping lines on either side swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(whatsAppUsersUrl)
        parcel.writeString(whatsAppTipstersUrl)
        parcel.writeString(contactEmail)
        parcel.writeString(ralrivioDashboardUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up a Parcelable's static creator under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Settings> {
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Settings?> {
            return arrayOfNulls(size)
        }
    }
}
