package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Default colours of the app's own components (chips, top bars, audio player, badges), from the
 * same dark palette as ThemeColors.
 */
object ColorTokenDefaults {

    /**
     * Orange of the promotion ("reason why") line, the same #f66d11 that SolmeLinState defaults to.
     */
    val ReasonWhy = Color(0xFFF66D11)

    val avatarBackground = DarkColors.swatch03
    val badgeIcon = DarkColors.swatch15

    fun accent() = DarkColors.swatch32
    fun primaryAction() = DarkColors.swatch32
    fun playerControlledIconColor() = DarkColors.swatch15
    fun secondary() = DarkColors.swatch05
    fun countColor() = DarkColors.swatch05
    fun mutedColor() = DarkColors.swatch05
    fun borderColor() = DarkColors.swatch36

    fun background() = DarkColors.swatch02
    fun selectedBackground() = DarkColors.swatch32
    fun surfaceColor() = DarkColors.swatch02

    fun chipContainer() = DarkColors.swatch02
    fun chipSelectedContainer() = DarkColors.swatch32
    fun chipSelectedContent() = DarkColors.swatch15

    fun topBarContainer() = DarkColors.swatch01
    fun topBarScrolledContainer() = DarkColors.swatch02

    fun buttonBrush(): Brush = Brush.horizontalGradient(listOf(Color(0xFF65E6A6), DarkColors.swatch32))
    fun badgeBrush(): Brush = Brush.horizontalGradient(listOf(DarkColors.swatch32, DarkColors.swatch36))
    fun premiumBrush(): Brush = Brush.linearGradient(listOf(DarkColors.swatch67, DarkColors.swatch50))
}
