package app.ui.theme

import app.theme.DarkColors

// The colours of a row in the spaces list, from the same dark palette as app.theme.

val BackgroundColor = DarkColors.swatch01
val SelectedBackgroundColor = DarkColors.swatch03
val SecondaryTextColor = DarkColors.swatch05
val IconTintColor = DarkColors.swatch05
val BadgeBackgroundColor = DarkColors.swatch32
val BadgeTextColor = DarkColors.swatch15
val DividerColor = DarkColors.swatch21
