/*
 * Holds a reusable Compose content block for a row: a white, centered, 16sp sans-serif label
 * showing the continue-as-guest string.
 */
package com.calnonia.presentation.onboarding

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import androidx.compose.ui.graphics.Color

object OnboardingComposables {

    /**
     * Kept as a stored lambda with a RowScope receiver, so it can be passed as-is wherever
     * row-scoped content is expected; the text fills the row's width so that TextAlign.Center
     * centers it across the whole row.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
            text = stringResource(id = R.string.label_continue_as_guest),
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
    }
}
