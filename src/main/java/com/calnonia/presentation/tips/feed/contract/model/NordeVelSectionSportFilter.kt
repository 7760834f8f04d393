/*
 * Models a feed section's sport filter as either no sport chosen or one chosen sport bundle. Each
 * case supplies its own composable title and icon for the filter UI. selected() marks only
 * SportSelected as an active filter.
 */
package com.calnonia.presentation.tips.feed.contract.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.calnonia.R

sealed class NordeVelSectionSportFilter : NordeVelFilter {

    data object Undefined : NordeVelSectionSportFilter() {
        @Composable
        override fun title(): String {
            return stringResource(R.string.all_games)
        }

        @Composable
        override fun icon(): Painter {
            return painterResource(R.drawable.filter_sport)
        }
    }

    data class SportSelected(
        val sport: NordeVelSportBundle,
    ) : NordeVelSectionSportFilter() {
        @Composable
        override fun title(): String {
            // The title is the wrapped Sport's name as is, not a string resource.
            return sport.sport.name
        }

        @Composable
        override fun icon(): Painter {
            return painterResource(2131231711)
        }
    }

    /**
     * The when is exhaustive over the sealed subclasses, so adding a subclass forces this to be
     * updated.
     */
    override fun selected(): Boolean = when (this) {
        is Undefined -> false
        is SportSelected -> true
    }
}
