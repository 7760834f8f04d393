/*
 * Lists the tips feed sort orders, each pairing a label string resource with a tracking key;
 * fromString maps a name back to an entry.
 */
package com.calnonia.presentation.tips.feed.contract.model

import androidx.annotation.StringRes
import com.calnonia.R

enum class NordeVelSortType(
    @param:StringRes val textResId: Int,
    val tracking: String,
) {
    RECOMMENDED(
        R.string.filter_section_recommended,
        tracking = ""
    ),
    RECENT(
        R.string.filter_section_recent,
        tracking = "created_at"
    ),
    FINISH_TIME(
        R.string.filter_section_start_time,
        tracking = "started_at"
    ),
    STAKE(
        R.string.filter_section_stake,
        tracking = "stake"
    ),
    ODD(
        R.string.filter_section_odds,
        tracking = "odds"
    );

    companion object {
        /**
         * Matches entry names ignoring case, so "odd" gives ODD. Unknown input falls back to
         * RECOMMENDED instead of throwing as valueOf would.
         */
        fun fromString(value: String): NordeVelSortType {
            val type = NordeVelSortType.entries.firstOrNull {
                it.name.equals(value, true)
            }
            return type ?: RECOMMENDED
        }
    }
}
