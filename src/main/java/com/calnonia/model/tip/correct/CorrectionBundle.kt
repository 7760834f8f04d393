/*
 * Sends a match forecast, its match, a position, a total count and an optional correction type
 * through Android parcels with hand-written Parcelable code. Writing and reading must use the same
 * field order, because the parcel is read back in sequence.
 */
package com.calnonia.model.tip.correct

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import kotlinx.parcelize.parcelableCreator

data class CorrectionBundle(
    val matchForecast: MatchForecast,
    val match: Match,
    val position: Int,
    val totalMatches: Int,
    val type: CorrectionType? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            matchForecast.writeToParcel(this, flags)
            match.writeToParcel(this, flags)
            writeInt(position)
            writeInt(totalMatches)
            // A 0 or 1 flag comes before the name so the reader knows whether a string follows,
            // for example 1 then "WON".
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(type.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CorrectionBundle> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are evaluated in write order, and a name that matches no CorrectionType
            // constant makes valueOf throw.
            CorrectionBundle(
                parcelableCreator<MatchForecast>().createFromParcel(this),
                parcelableCreator<Match>().createFromParcel(this),
                readInt(),
                readInt(),
                if (readInt() == 0) null else CorrectionType.valueOf(readString()!!),
            )
        }

        override fun newArray(size: Int): Array<CorrectionBundle?> = arrayOfNulls(size)
    }
}
