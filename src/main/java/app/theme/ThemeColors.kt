package app.theme

import android.content.Context
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.audio3.ThemeResources

/**
 * Named colour tokens for the Compose screens, read straight from DarkColors: AppTheme draws the
 * dark scheme in both system modes (dynamic colour is off), so the tokens follow the same palette
 * whatever the system setting. The functions are plain, not @Composable, because presenters and
 * state classes build colours with them outside composition too.
 */
object ThemeColors {

    val Divider = DarkColors.swatch21
    val Error = DarkColors.swatch46
    val Ripple = DarkColors.swatch20

    /**
     * TextPrimary and textPrimary (and TextSecondary and textSecondary) would both compile to the
     * same getter, so the capitalized ones carry their own JVM names.
     */
    @get:JvmName("getTextPrimaryColor")
    val TextPrimary = DarkColors.swatch04
    @get:JvmName("getTextSecondaryColor")
    val TextSecondary = DarkColors.swatch05

    val primary = DarkColors.swatch32
    val primaryRipple = DarkColors.swatch36
    val primaryText = DarkColors.swatch04
    val secondaryText = DarkColors.swatch05
    val text = DarkColors.swatch04
    val textPrimary = DarkColors.swatch04
    val textSecondary = DarkColors.swatch05
    val timestampText = DarkColors.swatch05

    val surface = DarkColors.swatch02
    val onSurface = DarkColors.swatch04
    val container = DarkColors.swatch01
    val onContainer = DarkColors.swatch02
    val bubbleBackground = DarkColors.swatch03
    val shimmer = DarkColors.swatch03
    val outline = DarkColors.swatch20
    val switchTrack = DarkColors.swatch21
    val shadow = LightColors.swatch24

    val audioPlayerColor = DarkColors.swatch32
    val badgeBackground = DarkColors.swatch32
    val highlightBorder = DarkColors.swatch32
    val likeRipple = DarkColors.swatch14
    val likedBackground = DarkColors.swatch36
    val likedIcon = DarkColors.swatch14

    val primaryBrush: Brush = Brush.linearGradient(listOf(Color(0xFF65E6A6), DarkColors.swatch32, DarkColors.swatch36))
    val premiumBorder: Brush = Brush.linearGradient(listOf(DarkColors.swatch67, DarkColors.swatch50))
    val challengeBorder: Brush = Brush.linearGradient(listOf(Color(0xFFD485FF), Color(0xFF479AFF)))

    fun accentColor() = DarkColors.swatch32
    fun textButtonColor() = DarkColors.swatch32
    fun getFeedTipStakeText() = DarkColors.swatch32

    fun textColor() = DarkColors.swatch04
    fun textPrimary() = DarkColors.swatch04
    fun headingTextColor() = DarkColors.swatch04
    fun analysisTextColor() = DarkColors.swatch04
    fun onSurface() = DarkColors.swatch04
    fun contentColor() = DarkColors.swatch04
    fun chipContent() = DarkColors.swatch04
    fun badgeTextColor() = DarkColors.swatch15
    fun audioWaveformColor() = DarkColors.swatch05

    fun screenBackground() = DarkColors.swatch01
    fun backgroundColor() = DarkColors.swatch02
    fun cardBackground() = DarkColors.swatch02
    fun getFeedTipFooterBg() = DarkColors.swatch02
    fun surface() = DarkColors.swatch02
    fun containerColor() = DarkColors.swatch03
    fun shimmer() = DarkColors.swatch03
    fun shimmerColor() = DarkColors.swatch03
    fun divider() = DarkColors.swatch21

    fun bubbleAnalysisTranscription() = DarkColors.swatch03
    fun bubbleSent() = DarkColors.swatch36

    /**
     * Colour int of a theme attribute (R.attr.white, R.attr.grey), for View code and Java callers.
     */
    fun resolveColor(context: Context, attr: Int): Int = ThemeResources.resolveColor(context, attr)
}
