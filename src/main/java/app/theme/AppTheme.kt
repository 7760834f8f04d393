/*
 * Builds the app's Material 3 color scheme and installs it, together with
 * AppTypography.appTypography, around a composable tree. Two fixed schemes are assembled once,
 * when the AppTheme object is first used. Each scheme takes its primary pair from ContrastColors
 * or DarkColors, most other roles from SchemeColors, and a shared AppColors.background.
 * applyAppTheme picks either a platform dynamic scheme or darkColorScheme and hands it to
 * MaterialTheme. Content inside then reads colors and text styles through MaterialTheme.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

internal object AppTheme {

    /**
     * Primary is the opaque 0xFF27DE81 entry from ContrastColors, with opaque white (swatch15)
     * drawn on it. Every other role comes from SchemeColors' Light entries, except background,
     * which is the same AppColors.background the dark scheme uses.
     */
    private val lightColorScheme = androidx.compose.material3.lightColorScheme(
        primary = ContrastColors.swatch32,
        onPrimary = ContrastColors.swatch15,
        primaryContainer = SchemeColors.primaryContainerLight,
        onPrimaryContainer = SchemeColors.onPrimaryContainerLight,
        inversePrimary = SchemeColors.inversePrimaryLight,
        secondary = SchemeColors.secondaryLight,
        onSecondary = SchemeColors.onSecondaryLight,
        secondaryContainer = SchemeColors.secondaryContainerLight,
        onSecondaryContainer = SchemeColors.onSecondaryContainerLight,
        tertiary = SchemeColors.tertiaryLight,
        onTertiary = SchemeColors.onTertiaryLight,
        tertiaryContainer = SchemeColors.tertiaryContainerLight,
        onTertiaryContainer = SchemeColors.onTertiaryContainerLight,
        background = AppColors.background,
        onBackground = SchemeColors.onBackgroundLight,
        surface = SchemeColors.surfaceLight,
        onSurface = SchemeColors.onSurfaceLight,
        surfaceVariant = SchemeColors.surfaceVariantLight,
        onSurfaceVariant = SchemeColors.onSurfaceVariantLight,
        surfaceTint = SchemeColors.surfaceTintLight,
        inverseSurface = SchemeColors.inverseSurfaceLight,
        inverseOnSurface = SchemeColors.inverseOnSurfaceLight,
        error = SchemeColors.errorLight,
        onError = SchemeColors.onErrorLight,
        errorContainer = SchemeColors.errorContainerLight,
        onErrorContainer = SchemeColors.onErrorContainerLight,
        outline = SchemeColors.outlineLight,
        outlineVariant = SchemeColors.outlineVariantLight,
        scrim = SchemeColors.scrimLight,
    )

    /**
     * Primary here is DarkColors.swatch32, which holds the same 0xFF27DE81 value as the light
     * primary. onPrimary flips to opaque black (DarkColors.swatch15), and the other roles use
     * SchemeColors' Dark entries.
     */
    private val darkColorScheme = androidx.compose.material3.darkColorScheme(
        primary = DarkColors.swatch32,
        onPrimary = DarkColors.swatch15,
        primaryContainer = SchemeColors.primaryContainerDark,
        onPrimaryContainer = SchemeColors.onPrimaryContainerDark,
        inversePrimary = SchemeColors.inversePrimaryDark,
        secondary = SchemeColors.secondaryDark,
        onSecondary = SchemeColors.onSecondaryDark,
        secondaryContainer = SchemeColors.secondaryContainerDark,
        onSecondaryContainer = SchemeColors.onSecondaryContainerDark,
        tertiary = SchemeColors.tertiaryDark,
        onTertiary = SchemeColors.onTertiaryDark,
        tertiaryContainer = SchemeColors.tertiaryContainerDark,
        onTertiaryContainer = SchemeColors.onTertiaryContainerDark,
        background = AppColors.background,
        onBackground = SchemeColors.onBackgroundDark,
        surface = SchemeColors.surfaceDark,
        onSurface = SchemeColors.onSurfaceDark,
        surfaceVariant = SchemeColors.surfaceVariantDark,
        onSurfaceVariant = SchemeColors.onSurfaceVariantDark,
        surfaceTint = SchemeColors.surfaceTintDark,
        inverseSurface = SchemeColors.inverseSurfaceDark,
        inverseOnSurface = SchemeColors.inverseOnSurfaceDark,
        error = SchemeColors.errorDark,
        onError = SchemeColors.onErrorDark,
        errorContainer = SchemeColors.errorContainerDark,
        onErrorContainer = SchemeColors.onErrorContainerDark,
        outline = SchemeColors.outlineDark,
        outlineVariant = SchemeColors.outlineVariantDark,
        scrim = SchemeColors.scrimDark,
    )

    /**
     * Default arguments are evaluated on each call, so darkTheme follows the system setting unless
     * a value is passed. dynamicColor defaults to false, so the platform scheme is used only when
     * a caller opts in.
     */
    @Composable
    fun applyAppTheme(
        darkTheme: Boolean = isSystemInDarkTheme(),
        dynamicColor: Boolean = false,
        content: @Composable () -> Unit,
    ) {
        val colorScheme = when {
            // Dynamic schemes need API 31 (VERSION_CODES.S). On older devices this branch is
            // skipped even with dynamicColor = true; for example, dynamicColor = true on API 30
            // falls through to the fixed scheme below.
            dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                // The context is read only in this branch, because the dynamic scheme builders get
                // the system's dynamic palette through it.
                val context = LocalContext.current
                if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            }

            // Without dynamic colors the dark scheme is used in both modes.
            darkTheme -> darkColorScheme
            else -> darkColorScheme
        }

        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography.appTypography,
            content = content
        )
    }
}
