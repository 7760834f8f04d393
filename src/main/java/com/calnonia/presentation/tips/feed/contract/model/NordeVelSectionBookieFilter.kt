/*
 * Models the bookie filter section in two states: Undefined shows a down arrow and the generic
 * bookies title; BookieSelected shows a close icon and the chosen bookie's name from the nested
 * Bookie.
 */
package com.calnonia.presentation.tips.feed.contract.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.calnonia.R

sealed class NordeVelSectionBookieFilter : NordeVelFilter {
    data object Undefined : NordeVelSectionBookieFilter() {
        @Composable
        override fun icon(): Painter = painterResource(R.drawable.ic_arrow_down)

        @Composable
        override fun title(): String = stringResource(R.string.tips_filter_bookies)
    }

    data class BookieSelected(val bookie: NordeVelBookieBundle) : NordeVelSectionBookieFilter() {

        @Composable
        override fun icon(): Painter = painterResource(R.drawable.ic_close)

        @Composable
        override fun title(): String = bookie.bookie.name
    }

    /**
     * Sealed with just these two subtypes, so the when needs no else; true only for
     * BookieSelected.
     */
    override fun selected(): Boolean = when (this) {
        is BookieSelected -> true
        Undefined -> false
    }
}
