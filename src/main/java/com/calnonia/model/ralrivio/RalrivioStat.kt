/*
 * Holds a user's betting statistics and carries them across Android Parcel boundaries.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two must be edited together or every later field shifts.
 * Nullable numbers, lists and the formatted odd are each preceded by an int flag, 0 for null and 1
 * for present, while the two strings are written without a flag. The success property derives a
 * win percentage from the won and lost counts.
 */
package com.calnonia.model.ralrivio

import android.os.Parcel
import android.os.Parcelable
import com.calnonia.model.tip.TipFormattedOdd

/**
 * Numeric fields default to zero, and the lists and odd default to null, so a bare constructor
 * call gives an all-zero record rather than an all-null one.
 */
data class RalrivioStat(

    // count of user's followers
    val followersCount: Int? = 0,

    // count of user's tips
    val tipsCount: Int? = 0,

    // count of user won bets
    val wonTipsCount: Int? = 0,

    // count of user's lost tips
    val lostTipsCount: Int? = 0,

    // count of user's canceled tips
    val canceledTipsCount: Int? = 0,

    val profit: Int? = 0,

    val totalProfit: Float? = 0f,

    val averageRate: Float? = 0f,

    val averageStake: Float? = 0f,

    val yieldValue: Float? = 0f,

    val averageTipRating: Float? = 0f,

    // percentage of verified tips
    val tipsVerifiedPercentage: Float? = 0f,

    // percentage of free tips
    val freeTipsPercentage: Float? = 0f,

    val favouriteBookieId: String? = "",

    // ralrivio current streak
    val streak: Int? = 0,

    // average rate of ralrivio streak
    val averageRateStreak: Float? = 0f,

    val favoriteBookies: List<RalrivioStatsFavoriteBookieModel>? = null,

    val profitPoints: List<Float>? = null,

    val formattedOdd: TipFormattedOdd? = null,

    val lastStatsResetAt: String? = null,

    ): Parcelable {
    /**
     * Gives the share of won tips among decided tips as a whole percentage, leaving canceled tips
     * out and treating a null count as zero; for example, 3 won and 1 lost gives 3 / 4 * 100 = 75.
     */
    val success: Int
        get() {
            // With no won or lost tips, the result is 0 rather than a division by zero.
            if ((wonTipsCount ?: 0) + (lostTipsCount ?: 0) == 0) {
                return 0
            }
            // The division is done in Float and toInt truncates toward zero, so 2 won and 1 lost
            // gives 66.66…, which becomes 66.
            return ((wonTipsCount ?: 0).toFloat() / ((wonTipsCount ?: 0) + (lostTipsCount ?: 0)) * 100f).toInt()

        }

    class Creator : Parcelable.Creator<RalrivioStat> {
        override fun createFromParcel(parcel: Parcel): RalrivioStat {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; each flag is read first, and the value is read only
            // when the flag is non-zero.
            return RalrivioStat(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The element count is read only after the flag, and each bookie is rebuilt by
                    // its own CREATOR, which must read exactly what its writeToParcel wrote; a
                    // written empty list (flag 1, size 0) comes back as an empty list, not null.
                    ArrayList<RalrivioStatsFavoriteBookieModel>().also {
                        for (p in 0 until parcel.readInt()) {
                            it.add(
                                RalrivioStatsFavoriteBookieModel.CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Profit points follow the same flag, count, then elements layout as the
                    // bookie list, with one float per element.
                    ArrayList<Float>().also {
                        for (p in 0 until parcel.readInt()) {
                            it.add(parcel.readFloat())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else TipFormattedOdd.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString()
            )
        }

        /**
         * Android uses this to allocate arrays of the type when unparceling; the slots start as
         * null.
         */
        override fun newArray(size: Int): Array<RalrivioStat?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RalrivioStat> = Creator()
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Flag 0 stands for null and nothing else follows; flag 1 is followed by the value,
            // matching the reader's check on each flag.
            if (followersCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(followersCount)
            }
            if (tipsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(tipsCount)
            }
            if (wonTipsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wonTipsCount)
            }
            if (lostTipsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(lostTipsCount)
            }
            if (canceledTipsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(canceledTipsCount)
            }
            if (profit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(profit)
            }
            if (totalProfit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(totalProfit)
            }
            if (averageRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(averageRate)
            }
            if (averageStake == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(averageStake)
            }
            if (yieldValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(yieldValue)
            }
            if (averageTipRating == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(averageTipRating)
            }
            if (tipsVerifiedPercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(tipsVerifiedPercentage)
            }
            if (freeTipsPercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(freeTipsPercentage)
            }
            // No flag is written here, so a null id depends on writeString and readString carrying
            // null themselves.
            writeString(favouriteBookieId)
            if (streak == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(streak)
            }
            if (averageRateStreak == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(averageRateStreak)
            }
            // The size is written before the elements so the reader knows how many bookies to
            // rebuild.
            if (favoriteBookies == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(favoriteBookies.size)
                for (element in favoriteBookies) {
                    element.writeToParcel(dest, flags)
                }
            }
            if (profitPoints == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(profitPoints.size)
                for (element in profitPoints) {
                    writeFloat(element)
                }
            }
            if (formattedOdd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The odd writes its own fields inline, directly after the flag.
                formattedOdd.writeToParcel(dest, flags)
            }
            // Written last to match the final readString in createFromParcel.
            writeString(lastStatsResetAt)
        }
    }
}
