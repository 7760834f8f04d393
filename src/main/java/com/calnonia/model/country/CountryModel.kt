/*
 * Holds a country's ids and name and derives its flag resource name from the code, so "US" gives
 * "ic_flag_us". It is Parcelable by hand: writeToParcel writes the four strings, and Creator reads
 * them back in the same order.
 */
package com.calnonia.model.country

import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
    val id: String,
    val code: String,
    val name: String,
    val shortCode: String,
) : Parcelable {

    // Resource names are ASCII, so lower-case independently of the device locale.
    val flagResId: String
        get() = "ic_flag_${code.lowercase()}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(shortCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CountryModel> {
        /**
         * The reads must follow the write order in writeToParcel, and a null string fails the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> = Creator()
    }

}
