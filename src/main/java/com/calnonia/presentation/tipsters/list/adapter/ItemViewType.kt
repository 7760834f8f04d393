package com.calnonia.presentation.tipsters.list.adapter

import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The row kinds of [TipstersAdapter]; getItemViewType returns the ordinal. The headers open the
 * top 3, top 10 and top 20 blocks of the top ranking.
 */
enum class ItemViewType(@StringRes val titleResId: Int = 0) {
    NORMAL,
    HEADER_TOP_3(R.string.tipsters_ranking_header_top_3),
    HEADER_TOP_10(R.string.tipsters_ranking_header_top_10),
    HEADER_TOP_20(R.string.tipsters_ranking_header_top_20);
}
