package com.calnonia.presentation.tipsters.filter

import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The orders the tipsters ranking can be sorted by: the ranking's own order, profit, yield or
 * followers. The sort sheet passes the chosen one by ordinal, so the declaration order is part of
 * the contract; the first one is the default.
 */
enum class TipSortFilter(@StringRes val titleResId: Int) {
    RANKING(R.string.tipsters_sort_ranking),
    PROFIT(R.string.tipsters_sort_profit),
    YIELD(R.string.tipsters_sort_yield),
    FOLLOWERS(R.string.tipsters_sort_followers);
}
