package com.calnonia.presentation.tips.tip_sort

import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The orders a tips list can be sorted by. The sort sheet passes the chosen one by ordinal, so the
 * declaration order is part of the contract.
 */
enum class TipSortFilter(@param:StringRes private val title: Int) {
    RECENT(R.string.filter_section_recent),
    START_TIME(R.string.filter_section_start_time),
    STAKE(R.string.filter_section_stake),
    ODDS(R.string.filter_section_odds);

    @StringRes
    fun titleRes(): Int = title
}
