/*
 * Holds one premium subscription record and lets Android pass it between components inside a
 * Parcel. The two date helpers parse finishedAt through DateUtils, either to compare it with the
 * current time or to format it for display. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, with each boolean stored as an int. CREATOR hands that
 * constructor to the framework.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.util.DateUtils
import java.util.Calendar

data class RalrivioPremiumSubscription(
    val id: String,
    val ralrivioId: String,
    val price: Int,
    val active: Boolean,
    val purchased: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val startedAt: String,
    val finishedAt: String) : Parcelable {

    /**
     * Compares the current time from DateUtils.currentCalendar with finishedAt in milliseconds.
     * Equal instants return false, so the end date counts as passed only strictly after it.
     */
    fun purchasedDatePassed(): Boolean {
        val date = DateUtils.parseDate(finishedAt)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return DateUtils.currentCalendar().timeInMillis > calendar.timeInMillis
    }

    /**
     * Parses finishedAt the same way as purchasedDatePassed, then formats its millisecond value as
     * a day/month/year string.
     */
    fun getFinalDateFormatted(): String {
        val date = DateUtils.parseDate(finishedAt)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return DateUtils.formatDate(calendar.timeInMillis, "dd/MM/yyy")
    }

    /**
     * Fields are read in writeToParcel's order, so reordering either side shifts every later
     * field. Each !! throws if that string slot held null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(ralrivioId)
        writeInt(price)
        // The flag is written as 1 or 0, and the constructor reads any nonzero int back as true.
        writeInt((if (active) 1 else 0))
        writeInt((if (purchased) 1 else 0))
        writeString(createdAt)
        writeString(updatedAt)
        writeString(startedAt)
        writeString(finishedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioPremiumSubscription> =
            object : Parcelable.Creator<RalrivioPremiumSubscription> {
                override fun createFromParcel(source: Parcel): RalrivioPremiumSubscription =
                    RalrivioPremiumSubscription(source)
                override fun newArray(size: Int): Array<RalrivioPremiumSubscription?> =
                    arrayOfNulls(size)
            }
    }
}
