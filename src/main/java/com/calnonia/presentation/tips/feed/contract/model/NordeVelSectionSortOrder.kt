/*
 * Models the sort section in two states: Undefined shows a down arrow and the generic sort title;
 * SortSelected shows a close icon and the string resource held in the chosen sort type's
 * textResId.
 */
package com.calnonia.presentation.tips.feed.contract.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.calnonia.R

sealed class NordeVelSectionSortOrder : NordeVelFilter {
    data object Undefined : NordeVelSectionSortOrder() {
        @Composable
        override fun icon(): Painter = painterResource(R.drawable.ic_arrow_down)

        @Composable
        override fun title(): String = stringResource(R.string.tips_filter_sort)
    }

    data class SortSelected(val sortType: NordeVelSortType) : NordeVelSectionSortOrder() {

        @Composable
        override fun icon(): Painter = painterResource(R.drawable.ic_close)

        @Composable
        override fun title(): String = stringResource(sortType.textResId)
    }

    /**
     * Exhaustive over both subtypes without else; true only for SortSelected, even when it holds
     * RECOMMENDED.
     */
    override fun selected(): Boolean = when (this) {
        is SortSelected -> true
        Undefined -> false
    }
}
