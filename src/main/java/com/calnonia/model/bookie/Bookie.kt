/*
 * Holds a bookie record and flattens it into an Android Parcel and back so it can pass between
 * components. writeToParcel and Creator.createFromParcel must read and write the fields in the
 * same order, or every later field shifts.
 */
package com.calnonia.model.bookie

import android.os.Parcel
import android.os.Parcelable

data class Bookie(
    val id: String,
    val code: String,
    val name: String,
    val url: String,
    val logo: String?,
    val smallLogo: String?,
    val active: Boolean?

) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(logo)
        dest.writeString(smallLogo)
        // A leading 0/1 marks whether the nullable flag follows
        if(active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if(active) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Bookie> {
        override fun createFromParcel(parcel: Parcel): Bookie {
            return Bookie(
                id = parcel.readString()!!,
                code = parcel.readString()!!,
                name = parcel.readString()!!,
                url = parcel.readString()!!,
                logo = parcel.readString(),
                smallLogo = parcel.readString(),
                active = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Bookie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Bookie> = Creator()
    }
}
