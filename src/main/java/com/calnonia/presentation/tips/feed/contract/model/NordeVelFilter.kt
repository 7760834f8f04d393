/*
 * Common contract for filter sections: composable icon and title, plus a non-composable selected
 * check.
 */
package com.calnonia.presentation.tips.feed.contract.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

sealed interface NordeVelFilter {
    @Composable
    fun icon(): Painter

    @Composable
    fun title(): String

    fun selected(): Boolean
}
