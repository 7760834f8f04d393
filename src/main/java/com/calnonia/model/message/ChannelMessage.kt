/*
 * Represents one chat message in a channel and parcels it, nesting an optional ChannelMessageExtra
 * inline. The write and read sides must keep the same field order. The extra is preceded by a 1/0
 * presence flag and then handed to the extra's own writer and CREATOR, so its layout becomes part
 * of this message's layout. Helper predicates classify the message by its ChatViewType.
 */
package com.calnonia.model.message

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ChannelMessage(
        val id: String,
        val channelId: String,
        val data: String,
        val type: ChatViewType,
        val referencedMessageId: String?,
        val createdAt: Date?,
        val editedAt: Date?,
        val extra: ChannelMessageExtra?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(channelId)
        dest.writeString(data)
        dest.writeString(type.name)
        dest.writeString(referencedMessageId)
        // Dates go through Java serialization; a null date is written as null and read back as
        // null.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(editedAt)
        // Without this flag, the reader could not tell whether extra fields follow in the stream.
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extra.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChannelMessage> = object : Parcelable.Creator<ChannelMessage> {
            override fun createFromParcel(parcel: Parcel): ChannelMessage {
                // id, channelId, data and type must be present; a null in any of them makes !!
                // throw instead of building a partial message.
                return ChannelMessage(
                        id = parcel.readString()!!,
                        channelId = parcel.readString()!!,
                        data = parcel.readString()!!,
                        type = ChatViewType.valueOf(parcel.readString()!!),
                        referencedMessageId = parcel.readString(),
                        createdAt = parcel.readSerializable() as Date?,
                        editedAt = parcel.readSerializable() as Date?,
                        extra = (if (parcel.readInt() == 0) null else ChannelMessageExtra.CREATOR.createFromParcel(parcel))
                )
            }
            override fun newArray(size: Int): Array<ChannelMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns false both when extra is missing and when liveRecommendation is null or false.
     */
    fun isLiveRecommendation(): Boolean {
        return extra?.liveRecommendation == true
    }

    /**
     * True for media, tip and poll types; TEXT, list rows such as HEADER, and all uploading states
     * get no icon.
     */
    fun iconVisible(): Boolean {
        return listOf(
                ChatViewType.IMAGE,
                ChatViewType.AUDIO,
                ChatViewType.NEW_TIP,
                ChatViewType.VIDEO,
                ChatViewType.VIDEO_LIVE,
                ChatViewType.FINISHED_TIP,
                ChatViewType.POLL,
                ChatViewType.NEW_POLL
        ).contains(type)
    }

    fun relatedToTip() = type == ChatViewType.NEW_TIP || type == ChatViewType.FINISHED_TIP

    fun pollType() = type == ChatViewType.NEW_POLL || type == ChatViewType.POLL
}
