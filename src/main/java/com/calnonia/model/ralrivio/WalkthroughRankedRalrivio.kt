/*
 * Carries one ranked walkthrough entry: optional name, avatar, ranking position, sport ids and
 * Sport objects, plus a selection flag. It can be passed in a Parcel, so writeToParcel and the
 * Parcel constructor must stay in step. The nullable rankingPosition and sports are each preceded
 * by a 1/0 presence marker, and sports is also preceded by its element count. Each Sport is
 * written by its own writeToParcel and read back through parcelize's parcelableCreator.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.sport.Sport
import kotlinx.parcelize.parcelableCreator

data class WalkthroughRankedRalrivio(
    val id: String,
    val name: String? = "",
    val avatarUrl: String? = "",
    val rankingPosition: Int? = -1,
    val rankingScore: Float = 0F,
    val sportIds: List<String>? = null,
    val sports: List<Sport>? = null,
    val selected: Boolean = false
) : Parcelable {
    /**
     * The id is read with !!, so a null id throws. The name and avatarUrl can come back null even
     * though their defaults are empty strings.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null,
        source.readFloat(),
        source.createStringArrayList(),
        if (source.readInt() != 0) ArrayList<Sport>().apply {
            // Reads exactly the count that was written, one Sport per iteration through the
            // generated creator. Sport's writeToParcel and that creator must therefore agree.
            repeat(source.readInt()) { add(parcelableCreator<Sport>().createFromParcel(source)) }
        } else null,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(avatarUrl)
        // A presence marker comes before the position. For example, position 3 writes 1 then 3,
        // while null writes only 0, which the constructor turns back into null.
        if (rankingPosition != null) {
            dest.writeInt(1)
            dest.writeInt(rankingPosition)
        }
        else {
            dest.writeInt(0)
        }
        writeFloat(rankingScore)
        // Parcel's string-list methods encode a null list themselves, so no presence marker is
        // written here.
        writeStringList(sportIds)
        // The layout is marker, count, then each Sport in list order. For example, two sports
        // write 1, then 2, then both Sports.
        if (sports != null) {
            dest.writeInt(1)
            dest.writeInt(sports.size)
            sports.forEach { it.writeToParcel(dest, 0) }
        }
        else {
            dest.writeInt(0)
        }
        writeInt((if (selected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughRankedRalrivio> =
            object : Parcelable.Creator<WalkthroughRankedRalrivio> {
                override fun createFromParcel(source: Parcel): WalkthroughRankedRalrivio =
                    WalkthroughRankedRalrivio(source)
                override fun newArray(size: Int): Array<WalkthroughRankedRalrivio?> =
                    arrayOfNulls(size)
            }
    }
}
