/*
 * Holds one media item's metadata and converts it to and from an Android Parcel; it is also
 * Serializable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, because a Parcel is a positional stream with no field names.
 */
package com.calnonia.model.media_files

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class MediaModel(
        val id: String? = null,
        val userId: String? = null,
        val type: MediaModelType = MediaModelType.UNDEFINED,
        val name: String? = null,
        val url: String? = null,
        val height: Int? = null,
        val width: Int? = null,
        val createdAt: String? = null,
        val updatedAt: String? = null,
        val editMode: Boolean = false
) : Parcelable, Serializable {

    /**
     * Derived from type, so at most one of these three flags is true, and none is true for
     * UNDEFINED.
     */
    val isImage: Boolean
        get() = type == MediaModelType.IMAGE

    val isAudio: Boolean
        get() = type == MediaModelType.AUDIO

    val isVideo: Boolean
        get() = type == MediaModelType.VIDEO

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable int is written as a presence flag and then the value: a null height writes 0, and
     * a height of 480 writes 1 then 480.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        // The type is stored by constant name and restored with valueOf, which is exact and
        // case-sensitive, unlike getTypeFromName.
        dest.writeString(type.name)
        dest.writeString(name)
        dest.writeString(url)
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
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        dest.writeInt(if (editMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaModel> = object : Parcelable.Creator<MediaModel> {
            override fun createFromParcel(parcel: Parcel): MediaModel {
                // Each nullable int reads its flag first and the value only when the flag is
                // nonzero, which keeps later fields aligned; any nonzero int makes editMode true.
                return MediaModel(
                        id = parcel.readString(),
                        userId = parcel.readString(),
                        type = MediaModelType.valueOf(parcel.readString()!!),
                        name = parcel.readString(),
                        url = parcel.readString(),
                        height = if (parcel.readInt() == 0) null else parcel.readInt(),
                        width = if (parcel.readInt() == 0) null else parcel.readInt(),
                        createdAt = parcel.readString(),
                        updatedAt = parcel.readString(),
                        editMode = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<MediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
