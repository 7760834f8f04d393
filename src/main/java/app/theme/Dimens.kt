/*
 * Holds the app's shared size constants for Compose. Text sizes, line heights and letter spacing
 * are in sp, which scales with the user's font setting. Spacing, heights, widths and radii are in
 * dp. Relative fractions are in em. Durations and font weights are plain Int values.
 */
package app.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Dimens {

    // ───────────────────────────── Text sizes ───────────────────────────── //

    val titleFontSize = 20.sp
    val subtitleFontSize = 16.sp
    val captionFontSize = 12.sp
    val labelFontSize = 14.sp
    val headlineFontSize = 22.sp
    val bodyFontSize = 16.sp
    val sectionFontSize = 20.sp
    val displayFontSize = 26.sp

    /**
     * These are plain Ints rather than unit-typed values, so nothing but the name tells callers to
     * treat them as milliseconds.
     */
    val debounceMillis = 500
    val animationMillis = 400
    val longAnimationMillis = 600

    /**
     * An em value is a multiple of the current font size, so 0.25.em on 16.sp text comes to 4.sp.
     */
    val minFraction = 0.25.em
    val halfFraction = 0.5.em

    val contentWidth = 100.dp
    val paddingLarge = 16.dp
    val paddingSmall = 8.dp
    private val paddingTiny = 4.dp
    private val zeroSpace = 0.dp
    private val hairline = 2.dp

    val iconSpacing = 4.dp
    val iconPadding = 8.dp

    val gapMedium = 12.dp
    val gapLarge = 16.dp
    val gapXLarge = 20.dp

    val sectionGap = 24.dp
    private val iconSizeMedium = 28.dp

    val avatarSize = 32.dp
    val buttonHeight = 36.dp
    val cardHeight = 40.dp
    private val rowHeight = 44.dp
    val toolbarHeight = 48.dp
    val bottomBarHeight = 56.dp
    private val tabHeight = 60.dp
    private val bannerHeight = 64.dp
    private val dialogHeight = 68.dp
    private val thumbnailSize = 80.dp
    val imageSize = 96.dp

    val hairlineWidth = 1.dp

    // Font weights are Int values for FontWeight(...), as AppTypography uses them.
    val headlineFontWeight = 700
    val titleFontWeight = 600
    val bodyFontWeight = 400

    /**
     * Each line height is larger than its matching font size. For example, 16.sp body text in a
     * 20.sp line leaves 4.sp of leading.
     */
    val headlineLineHeight = 28.sp
    val titleLineHeight = 24.sp
    val bodyLineHeight = 20.sp
    val captionLineHeight = 16.sp
    val letterSpacing = 0.05.sp
    val labelLetterSpacing = 0.1.sp

    /**
     * Several names here repeat earlier numbers, such as 16.dp in paddingLarge, gapLarge,
     * spacingLarge, spacing and horizontalPadding. Each is its own constant, so editing one leaves
     * the others unchanged.
     */
    val spacingSmall = 4.dp
    val spacingMedium = 8.dp
    val spacingLarge = 16.dp
    val spacing = 16.dp
    val horizontalPadding = 16.dp
    val cardSpacing = 12.dp
    val cornerRadius = 12.dp
    val cardRadius = 12.dp
    val borderWidth = 1.dp
    val iconSize = 20.dp
    val badgeSize = 28.dp
}
