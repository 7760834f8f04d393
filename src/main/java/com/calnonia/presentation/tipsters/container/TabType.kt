package com.calnonia.presentation.tipsters.container

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The pages of the tipsters ranking: the top ranking, the tipsters the user follows and the
 * streak ranking. Screens store a tab as its ordinal ("arg.tab.type", "arg.ranking.tab"), so the
 * declaration order is the page order.
 */
enum class TabType(@StringRes val titleResId: Int, @DrawableRes val iconResId: Int) {
    TOP(R.string.tipsters_ranking_tab_top, R.drawable.ic_walkthrough_ranking_to_follow),
    FOLLOWED(R.string.tipsters_you_follow, R.drawable.ic_walkthrough_ranking_followed),
    STREAK(R.string.tipsters_ranking_tab_streak, R.drawable.ic_walkthrough_ranking_to_follow);

    companion object {
        /** Every tab, in page order. */
        fun all(): List<TabType> = entries.toList()
    }
}
