package com.calnonia.presentation.onboarding

import U0.l_2
import a1.j_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import q0.A0_2

object OnboardingComposables {

    /**
     * Content for a text button row: the continue-as-guest label with 16dp vertical padding and
     * 16sp text.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(vertical = 16.dp).h(),
            text = stringResource(id = R.string.label_continue_as_guest),
            color = A0_2.b.k(),
            fontSize = 16.sp,
            fontFamily = l_2.b.c(),
            textAlign = j_2.b.a(),
        )
    }
}
