/*
 * Parcelable match record whose derived properties turn hyphens in the sport into underscores and
 * join the two player names with " - ".
 */
package com.calnonia.model.tip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Match(
    val id: String = "",
    val sport: String = "",
    val competitionName: String = "",
    val startDate: String = "",
    val homePlayer: String = "",
    val awayPlayer: String? = "",
    val country: String? = ""
) : Parcelable {
    /**
     * For example, "ice-hockey" becomes "ice_hockey".
     */
    val correctSport: String
        get() = sport.replace("-", "_")

    val matchName: String
        get() = "$homePlayer - $awayPlayer"
}
