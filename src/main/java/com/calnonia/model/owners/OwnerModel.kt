/*
 * Holds one owner's id, name, avatar URL, follower count and follow flag, and lets Android carry
 * it between components as a Parcel. The Parcel constructor reads the five fields back in the same
 * order that writeToParcel writes them, so both must change together.
 */
package com.calnonia.model.owners

import android.os.Parcel
import android.os.Parcelable

data class OwnerModel(
    val ownerId: String,
    val name: String,
    val avatarUrl: String,
    val followersCount: Int,
    val followed: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ownerId)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeInt(followersCount)
        // A Parcel here stores the boolean as an int: true is written as 1, and the constructor
        // reads any nonzero value as true.
        parcel.writeInt(if (followed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerModel> {
        override fun createFromParcel(parcel: Parcel): OwnerModel {
            return OwnerModel(parcel)
        }

        override fun newArray(size: Int): Array<OwnerModel?> {
            return arrayOfNulls(size)
        }
    }

}
