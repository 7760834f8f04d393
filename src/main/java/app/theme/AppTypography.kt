/*
 * Defines the app's font family and the Material 3 Typography that AppTheme.applyAppTheme passes
 * to MaterialTheme. Seven text roles are overridden using shared Dimens sizes, weights and
 * spacings. Roles not listed keep Typography's built-in defaults.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.calnonia.R

internal object AppTypography {

    /**
     * Loaded from the app_font resource. Despite its name this is a FontFamily, and
     * defaultFontFamily returns this same instance.
     */
    val defaultTextStyle = FontFamily(Font(R.font.app_font))

    /** The same family, as the tutorial's button reads it. */
    fun defaultFontFamily(): FontFamily = defaultTextStyle

    /**
     * Roles share Dimens values. titleMedium and bodyLarge use the title size and line height and
     * differ only in weight. titleSmall, bodyMedium and labelMedium all use the body size and line
     * height. headlineMedium, bodyMedium and labelMedium are centered. No style here sets
     * fontFamily, so defaultTextStyle reaches text only where a caller applies it.
     */
    val appTypography = Typography(
        headlineMedium = TextStyle(
            fontSize = Dimens.headlineFontSize,
            fontWeight = FontWeight(Dimens.headlineFontWeight),
            letterSpacing = Dimens.letterSpacing,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.headlineLineHeight,
        ),

        titleMedium = TextStyle(
            fontSize = Dimens.titleFontSize,
            fontWeight = FontWeight(Dimens.titleFontWeight),
            lineHeight = Dimens.titleLineHeight,
        ),

        titleSmall = TextStyle(
            fontSize = Dimens.bodyFontSize,
            fontWeight = FontWeight(Dimens.titleFontWeight),
            lineHeight = Dimens.bodyLineHeight,
        ),

        bodyLarge = TextStyle(
            fontSize = Dimens.titleFontSize,
            fontWeight = FontWeight(Dimens.bodyFontWeight),
            lineHeight = Dimens.titleLineHeight,
        ),

        bodyMedium = TextStyle(
            fontSize = Dimens.bodyFontSize,
            fontWeight = FontWeight(Dimens.bodyFontWeight),
            textAlign = TextAlign.Center,
            lineHeight = Dimens.bodyLineHeight,
        ),

        bodySmall = TextStyle(
            fontSize = Dimens.captionFontSize,
            fontWeight = FontWeight(Dimens.bodyFontWeight),
            letterSpacing = Dimens.letterSpacing,
            lineHeight = Dimens.captionLineHeight,
        ),

        labelMedium = TextStyle(
            fontSize = Dimens.bodyFontSize,
            fontWeight = FontWeight(Dimens.titleFontWeight),
            letterSpacing = Dimens.labelLetterSpacing,
            textAlign = TextAlign.Center,
            lineHeight = Dimens.bodyLineHeight,
        ),
    )
}
