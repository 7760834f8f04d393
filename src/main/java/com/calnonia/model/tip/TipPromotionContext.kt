/*
 * Promotion data attached to a tip, held as nullable strings. The getters derive non-null display
 * and tracking values with fallbacks. Parcelable support writes and reads the nine fields in one
 * fixed order.
 */
package com.calnonia.model.tip

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class TipPromotionContext(
    val text: String?,
    val textColor: String?,
    val bgColor: String?,
    val iconUrl: String?,
    val imageUrl: String?,
    val competitionImageUrl: String?,
    val competitionUrl: String?,
    val promotionType: String?,
    val key: String?
) : Parcelable {

    /**
     * Null becomes an empty string; the value itself is not checked, which is what validColor()
     * does.
     */
    val colorForBg: String
        get() = bgColor.orEmpty()

    val colorForText: Int
        get() = try {
            Color.parseColor(textColor)
        } catch (e: Exception) {
            Color.parseColor("#f66d11")
        }

    /**
     * False for null or empty bgColor; otherwise true only if Color.parseColor accepts it without
     * throwing.
     */
    fun validColor() = (bgColor?.isEmpty() == false).let { hasColor ->
        if (!hasColor) return@let false
        return@let try {
            Color.parseColor(bgColor)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Last dot-separated segment: "a.b.c" gives "c", a key without dots comes back whole, and null
     * gives "".
     */
    val keyForTracking: String
        get() = key.orEmpty().substringAfterLast(".")

    /**
     * Reads follow writeToParcel's order; reordering either side shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(competitionImageUrl)
        parcel.writeString(competitionUrl)
        parcel.writeString(promotionType)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipPromotionContext> {
        override fun createFromParcel(parcel: Parcel): TipPromotionContext {
            return TipPromotionContext(parcel)
        }

        override fun newArray(size: Int): Array<TipPromotionContext?> {
            return arrayOfNulls(size)
        }
    }
}
