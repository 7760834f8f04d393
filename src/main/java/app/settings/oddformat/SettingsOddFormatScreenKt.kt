/*
 * Shows a bottom sheet where the user picks one of three odds formats: decimal, fractional or
 * American. SettingsOddFormatScreen connects a TipOddsViewModel to the stateless
 * SettingsOddFormatScreenContent, which wraps SettingsOddFormatModalContent in customModalSheet.
 * The view model's current format flows down as the selected type, and taps flow back up through
 * onOptionSelected to the view model. Each option's description is one string resource in which
 * listed sub-strings are recoloured with the primary text colour.
 */
package app.settings.oddformat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.components.OddFormatOption
import app.modal.customModalSheet
import app.theme.ThemeColors
import com.calnonia.model.tip.TipOddFormatType
import kotlinx.coroutines.launch

/**
 * Connects the view model to the sheet. A null result from getOddsFormat becomes UNDEFINED, which
 * equals none of the three options, so no row shows as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsOddFormatScreen(
    viewModel: TipOddsViewModel,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onDismiss: (Boolean) -> Unit = {}
) {
    val tipOdds = viewModel

    // The constant key means the refresh starts once when this composable enters composition and
    // is not restarted on recomposition. Leaving composition cancels the effect's scope, and with
    // it the launched refresh.
    LaunchedEffect("load") {
        launch {
            tipOdds.refresh()
        }

    }

    // This check runs on every recomposition, so onDismiss(false) is called again each time the
    // screen recomposes while getLoading() stays true.
    if (tipOdds.getLoading()) {
        onDismiss(false)
    }

    SettingsOddFormatScreenContent(
        type = tipOdds.getOddsFormat() ?: TipOddFormatType.UNDEFINED,
        onOptionSelected = tipOdds::onOptionSelected,
        sheetState = sheetState,
        onDismiss = onDismiss
    )
}

/**
 * Takes the selected type and the callbacks as plain values, so it can be shown without a view
 * model. Whatever dismissal the sheet reports is passed on as onDismiss(false).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsOddFormatScreenContent(
    type: TipOddFormatType,
    onOptionSelected: (TipOddFormatType) -> Unit = {},
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    onDismiss: (Boolean) -> Unit = {}
) {

    customModalSheet(
        onDismiss = { onDismiss(false) },
        sheetState = sheetState,
        content = {
            SettingsOddFormatModalContent(
                type = type,
                onOptionSelected = onOptionSelected
            )
        }

    )

}

/**
 * Lays out a title, a description and three option rows. Each row is selected only when type
 * equals its own format. A click only reports that format and does not change type here, so the
 * highlight moves only after the caller passes a new type.
 */
@Composable
fun SettingsOddFormatModalContent(
    type: TipOddFormatType,
    onOptionSelected: (TipOddFormatType) -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        )
    ) {
        // fillMaxWidth lets the title span the column's width inside the 16 dp side padding.
        Text(
            text = stringResource(R.string.settings_odd_format),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = ThemeColors.primaryText,
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(

            text = stringResource(R.string.settings_odd_description),
            style = TextStyle(
                color = ThemeColors.secondaryText,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                lineHeight = 24.sp,
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The highlighted range is found at runtime, so the typing string must appear inside the
        // text in every translation. indexOf matches only its first occurrence.
        val decimalText = stringResource(R.string.settings_odd_decimal_text)
        val decimalTyping = stringResource(R.string.settings_odd_decimal_typing)

        OddFormatOption(
            labelRes = R.string.settings_odd_decimal_format,
            text = buildAnnotatedString {
                append(decimalText)
                // end is start plus the length and is exclusive. If the typing string starts at
                // index 10 and is 4 characters long, indices 10 to 13 get the primary colour.
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = decimalText.indexOf(decimalTyping),
                    end = decimalText.indexOf(decimalTyping) + decimalTyping.length
                )
            },
            selected = type == TipOddFormatType.DECIMAL,
            onClick = {
                onOptionSelected(TipOddFormatType.DECIMAL)
            }
        )

        val fractionalText = stringResource(R.string.settings_odd_fractional_text)
        val fractionalTyping1 = stringResource(R.string.settings_odd_fractional_typing_1)
        val fractionalTyping2 = stringResource(R.string.settings_odd_fractional_typing_2)

        OddFormatOption(
            labelRes = R.string.settings_odd_fractional_format,
            text = buildAnnotatedString {
                append(fractionalText)
                // Each typing string is located and styled on its own. If two of them are equal,
                // both spans land on the same first occurrence and the later ones are never
                // reached.
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = fractionalText.indexOf(fractionalTyping1),
                    end = fractionalText.indexOf(fractionalTyping1) + fractionalTyping1.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = fractionalText.indexOf(fractionalTyping2),
                    end = fractionalText.indexOf(fractionalTyping2) + fractionalTyping2.length
                )
            },
            selected = type == TipOddFormatType.FRACTIONAL,
            onClick = {
                onOptionSelected(TipOddFormatType.FRACTIONAL)
            }
        )

        // All six pieces are read here, outside buildAnnotatedString, because stringResource is
        // composable and the builder lambda is not.
        val americanText = stringResource(R.string.settings_odd_american_text)
        val americanTyping1 = stringResource(R.string.settings_odd_american_typing_1)
        val americanTyping2 = stringResource(R.string.settings_odd_american_typing_2)
        val americanTyping3 = stringResource(R.string.settings_odd_american_typing_3)
        val americanTyping4 = stringResource(R.string.settings_odd_american_typing_4)
        val americanTyping5 = stringResource(R.string.settings_odd_american_typing_5)
        val americanTyping6 = stringResource(R.string.settings_odd_american_typing_6)

        OddFormatOption(
            labelRes = R.string.settings_odd_american_format,
            text = buildAnnotatedString {
                append(americanText)
                // The six spans may overlap or come in any order within americanText. Each one
                // only sets a colour, so overlapping spans give the same result.
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping1),
                    end = americanText.indexOf(americanTyping1) + americanTyping1.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping2),
                    end = americanText.indexOf(americanTyping2) + americanTyping2.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping3),
                    end = americanText.indexOf(americanTyping3) + americanTyping3.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping4),
                    end = americanText.indexOf(americanTyping4) + americanTyping4.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping5),
                    end = americanText.indexOf(americanTyping5) + americanTyping5.length
                )
                addStyle(
                    SpanStyle(color = ThemeColors.primaryText),
                    start = americanText.indexOf(americanTyping6),
                    end = americanText.indexOf(americanTyping6) + americanTyping6.length
                )
            },
            selected = type == TipOddFormatType.AMERICAN,
            onClick = {
                onOptionSelected(TipOddFormatType.AMERICAN)
            }
        )

        // The gap after the last option adds to the column's 16 dp bottom padding, giving 40 dp
        // below the American row.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
