/*
 * Supplies six shared composable lambdas for filter chip slots: four single-line chip labels read
 * from string resources and two icons read from drawable resources. Each is a val on one object,
 * so callers reuse the same lambda instances rather than creating new ones per composition.
 */
package app.space.compose

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import resources.Drawables
import resources.Strings

object SpaceListFiltersSingletons {

    /**
     * All four label lambdas use this same 14sp, weight 500 style, and maxLines = 1 keeps a long
     * label from wrapping inside the chip, so a style edit must be copied to each label to keep
     * the chips alike.
     */
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Strings.spaceFiltersFirstLabel),
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp,
                lineHeight = 16.sp
            )
        )
    }

    val `lambda-2`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Strings.spaceFiltersSecondLabel),
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp,
                lineHeight = 16.sp
            )
        )
    }

    /**
     * Sizing with FilterChipDefaults.IconSize makes the icon match the default icon size of a
     * Material 3 filter chip.
     */
    val `lambda-3`: @Composable () -> Unit = @Composable {
        Icon(painterResource(Drawables.spaceFiltersFirstIcon), "", Modifier.size(FilterChipDefaults.IconSize))
    }

    val `lambda-4`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Strings.spaceFiltersThirdLabel),
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp,
                lineHeight = 16.sp
            )
        )
    }

    /**
     * Uses the same chip icon size as lambda-3 and differs only in the drawable.
     */
    val `lambda-5`: @Composable () -> Unit = @Composable {
        Icon(painterResource(Drawables.spaceFiltersSecondIcon), "", Modifier.size(FilterChipDefaults.IconSize))
    }

    val `lambda-6`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(Strings.spaceFiltersFourthLabel),
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.03.sp,
                lineHeight = 16.sp
            )
        )
    }
}
