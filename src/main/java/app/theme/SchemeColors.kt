/*
 * Holds one colour per Material role and mode, each an ARGB literal or a DarkColors swatch. The
 * light and dark sets list the same roles in the same order.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The Material roles that AppTheme passes to lightColorScheme and darkColorScheme besides primary,
 * onPrimary and background. Dark roles reuse DarkColors where it has the value; the rest are
 * steps of the same ramps as LightColors (green, blue, red, neutrals).
 */
internal object SchemeColors {

    val primaryContainerLight = Color(0xFFDCF9EA)
    val onPrimaryContainerLight = Color(0xFF093A20)
    /**
     * The same literal is the first stop of ThemeColors.primaryBrush and
     * ColorTokenDefaults.buttonBrush. It also equals secondaryDark, so changing one copy leaves
     * the others unchanged.
     */
    val inversePrimaryLight = Color(0xFF65E6A6)
    val secondaryLight = Color(0xFF179755)
    val onSecondaryLight = Color(0xFFFFFFFF)
    val secondaryContainerLight = Color(0xFFBDF4D9)
    val onSecondaryContainerLight = Color(0xFF062314)
    val tertiaryLight = Color(0xFF0958D9)
    val onTertiaryLight = Color(0xFFFFFFFF)
    val tertiaryContainerLight = Color(0xFFCCE8FF)
    val onTertiaryContainerLight = Color(0xFF001752)
    val onBackgroundLight = Color(0xFF171717)
    val surfaceLight = Color(0xFFFFFFFF)
    val onSurfaceLight = Color(0xFF171717)
    val surfaceVariantLight = Color(0xFFF2F2F2)
    val onSurfaceVariantLight = Color(0xFF7F7F7F)
    /**
     * This tint is a literal, while surfaceTintDark reuses DarkColors.swatch32, the swatch
     * ThemeColors.accentColor returns.
     */
    val surfaceTintLight = Color(0xFF27DE81)
    val inverseSurfaceLight = Color(0xFF2F2F2F)
    val inverseOnSurfaceLight = Color(0xFFF2F2F2)
    val errorLight = Color(0xFFCC0B14)
    val onErrorLight = Color(0xFFFFFFFF)
    val errorContainerLight = Color(0xFFFFEDEE)
    val onErrorContainerLight = Color(0xFF88070E)
    val outlineLight = Color(0xFFA3A3A3)
    val outlineVariantLight = Color(0xFFCCCCCC)
    /**
     * scrimLight is opaque black. scrimDark reuses DarkColors.swatch35, which onErrorDark also
     * uses.
     */
    val scrimLight = Color(0xFF000000)

    /**
     * Many dark values are light values in swapped roles. For example, onPrimaryContainerDark
     * equals primaryContainerLight and inversePrimaryDark equals secondaryLight. Since each is a
     * separate literal, editing one leaves its partner as it was.
     */
    val primaryContainerDark = DarkColors.swatch36
    val onPrimaryContainerDark = Color(0xFFDCF9EA)
    val inversePrimaryDark = Color(0xFF179755)
    val secondaryDark = Color(0xFF65E6A6)
    val onSecondaryDark = Color(0xFF062314)
    val secondaryContainerDark = Color(0xFF093A20)
    val onSecondaryContainerDark = Color(0xFFBDF4D9)
    val tertiaryDark = Color(0xFF479AFF)
    val onTertiaryDark = Color(0xFF001752)
    val tertiaryContainerDark = Color(0xFF0958D9)
    val onTertiaryContainerDark = Color(0xFFCCE8FF)
    val onBackgroundDark = DarkColors.swatch04
    val surfaceDark = DarkColors.swatch02
    val onSurfaceDark = DarkColors.swatch04
    val surfaceVariantDark = DarkColors.swatch03
    val onSurfaceVariantDark = DarkColors.swatch05
    val surfaceTintDark = DarkColors.swatch32
    val inverseSurfaceDark = Color(0xFFF2F2F2)
    val inverseOnSurfaceDark = DarkColors.swatch02
    /**
     * errorDark uses swatch46, the same swatch as ThemeColors.Error and RecordingIndicatorColor.
     */
    val errorDark = DarkColors.swatch46
    val onErrorDark = DarkColors.swatch35
    val errorContainerDark = Color(0xFF350306)
    val onErrorContainerDark = Color(0xFFFDD8DA)
    val outlineDark = Color(0xFF555555)
    val outlineVariantDark = Color(0xFF3E3E3E)
    val scrimDark = DarkColors.swatch35
}
