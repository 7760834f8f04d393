package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Single colour tokens that screens import by name, from the same dark palette as ThemeColors.

val PrimaryTextColor = DarkColors.swatch04
val SecondaryTextColor = DarkColors.swatch05
val ContentPrimaryColor = DarkColors.swatch04
val LabelTextColor = DarkColors.swatch05
val IconTint = DarkColors.swatch04

val AccentColor = DarkColors.swatch32
val OnAccentColor = DarkColors.swatch15
val HighlightColor = DarkColors.swatch32
val SelectedIndicatorColor = DarkColors.swatch32
val RecordingIndicatorColor = DarkColors.swatch46

val ButtonContainerColor = DarkColors.swatch03
val ButtonContentColor = DarkColors.swatch04
val ButtonDisabledContentColor = DarkColors.swatch05

val BadgeBackground = DarkColors.swatch32
val BadgeIconTint = DarkColors.swatch15

val TopBarColor = DarkColors.swatch01
val MiniPlayerBackground = DarkColors.swatch03
val ShadowColor = LightColors.swatch24
val RippleColor = DarkColors.swatch21

/**
 * Fades from clear to the background behind the banner pager's page dots.
 */
val IndicatorBackgroundBrush: Brush = Brush.verticalGradient(listOf(Color.Transparent, DarkColors.swatch01))
