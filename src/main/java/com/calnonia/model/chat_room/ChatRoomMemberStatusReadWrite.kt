/*
 * Holds a member's read/write status, the reason it is blocked and the time it is blocked until.
 * It can be passed between Android components as a Parcelable or through Java serialization.
 */
package com.calnonia.model.chat_room

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

data class ChatRoomMemberStatusReadWrite(
    val value: ChatRoomMemberStatusReadWriteStatus,
    val blockedReason: ChatRoomMemberStatusBlockedReason,
    val blockedUntil: Date?
) : Parcelable, Serializable {

    /**
     * These writes must stay in the same order as the reads in createFromParcel. Enums are written
     * as names, and the date is written as a nullable Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value.name)
        dest.writeString(blockedReason.name)
        dest.writeSerializable(blockedUntil)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChatRoomMemberStatusReadWrite> {
        override fun createFromParcel(parcel: Parcel): ChatRoomMemberStatusReadWrite {
            // Uses strict valueOf rather than getFromName, so a name not in the enum throws
            // instead of becoming UNDEFINED.
            return ChatRoomMemberStatusReadWrite(
                value = ChatRoomMemberStatusReadWriteStatus.valueOf(parcel.readString()!!),
                blockedReason = ChatRoomMemberStatusBlockedReason.valueOf(parcel.readString()!!),
                blockedUntil = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<ChatRoomMemberStatusReadWrite?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomMemberStatusReadWrite> = Creator()
    }
}
