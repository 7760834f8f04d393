/*
 * Holds pieces of an account screen as composable lambda values rather than functions, so callers
 * can pass them straight into slots such as an app bar title, navigation icon, button content or
 * card body. Receiver types decide where each one fits: RowScope for button content and
 * ColumnScope for card content. All text and drawables are read from resources during composition,
 * so they follow the current locale and theme typography.
 */
package settings.account.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.DarkColors.swatch04
import app.theme.DarkColors.swatch46

internal val accountTitleText: @Composable () -> Unit = {
    Text(text = stringResource(2131951645))
}

/**
 * The content description is the fixed, untranslated string "backIcon", so accessibility services
 * read out that literal text.
 */
internal val backIconLambda: @Composable  () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "backIcon"
    )
}

/**
 * The RowScope receiver matches the content parameter of Material buttons, so this can be passed
 * to a button directly.
 */
internal val textButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131951680))
}

internal val sectionHeaderText: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952938),
        style = MaterialTheme.typography.bodyLarge
    )
}

internal val sectionSubtitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(2131952936),
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Lays out a full-width row with a leading icon, a gap, a label, a flexible spacer and a trailing
 * icon, all centred vertically despite the row's Top alignment.
 */
internal val cardLayoutLambda: @Composable  ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.gapLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Color.Unspecified stops Icon from tinting the drawable, so its own colours show, and the
        // null description marks it as decorative.
        Icon(
            painterResource(2131231605),
            null,
            modifier = Modifier
                .size(Dimens.sectionGap)
                .align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.size(Dimens.gapLarge))
        Text(
            text = stringResource(2131951644),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = swatch04, style = MaterialTheme.typography.labelLarge
        )

        // weight(1f, true) makes this spacer take all width left after the other children, pushing
        // the trailing icon to the row's end edge; size still sets the minimum gap and the height.
        Spacer(modifier = Modifier
            .size(Dimens.gapLarge)
            .weight(1f, true))
        Icon(
            painterResource(2131231630),
            null,
            modifier = Modifier
                .size(Dimens.sectionGap)
                .align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )
    }
}


/**
 * Uses the same row as cardLayoutLambda but has no weighted spacer or trailing icon, so the icon
 * and label stay packed at the start.
 */
internal val cardTitleLambda: @Composable  ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.gapLarge),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(2131231387),
            null,
            modifier = Modifier
                .size(Dimens.sectionGap)
                .align(Alignment.CenterVertically),
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.size(Dimens.gapLarge))
        Text(
            text = stringResource(2131952935),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = swatch46,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
