/*
 * Holds the immutable display data for one tip card: the tip and ranked entity it shows, text,
 * counts, flags and a default background gradient that uses the card background colour at both
 * ends, so it looks flat. Boolean fields are also exposed through is-prefixed properties and
 * functions, and the two count getters carry JVM names of their own. Copies with changed fields
 * come from the data class copy().
 */
package app.feed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.tip.TipMatchForecastBundle
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * UI-bound state for a single tip card in the feed.
 */
data class SolmeLinState(
    val tip: Tip? = null,
    val ralrivio: RankedRalrivio? = null,
    val bgBrush: Brush = Brush.verticalGradient(
        listOf(
            ThemeColors.cardBackground(),
            ThemeColors.cardBackground()
        )
    ),
    val ralrivioName: String = "",
    val ralrivioAvatarUrl: String = "",
    val subscribersCount: Int = 0,
    val showFollowed: Boolean = false,
    val followed: Boolean = false,
    val reasonWhy: String = "",
    val reasonWhyTextColor: Color = Color(android.graphics.Color.parseColor("#f66d11")),
    val forecasts: List<TipMatchForecastBundle> = emptyList(),
    val owned: Boolean = false,
    val started: Boolean = false,
    val rateString: String = "",
    val stakeString: String = "",
    val confidence: TipConfidenceType = TipConfidenceType.UNDEFINED,
    val opened: Boolean = false,
    val showBookieButton: Boolean = false,
    val bookieButton: TipBookieButton? = null,
    val bookie: Bookie? = null,
    val analysis: String = "",
    val hasAnalysis: Boolean = false,
    val argumented: Boolean = false,
    val hasAudio: Boolean = false,
    val shouldShowAddAnalysis: Boolean = false,
    val audioMedia: MediaModel? = null,
    val stability: Boolean = false,
    val likeToggled: Boolean = false,
    val likesCount: Int = 0,
    val impressionsCount: Int = 0,
    val btActionArgumented: Boolean = false
) {
    /**
     * Each is-prefixed property just returns its matching constructor field, so the two names
     * always agree, and changing the field changes both.
     */
    val isShowFollowed: Boolean get() = showFollowed
    val isFollowed: Boolean get() = followed
    val isOwned: Boolean get() = owned
    val isStarted: Boolean get() = started
    val isShowBookieButton: Boolean get() = showBookieButton
    val isArgumented: Boolean get() = argumented

    /** The highlight ring around the forecasts goes with the highlighted bookie button. */
    val isHighlightHidden: Boolean get() = !showBookieButton

    /**
     * This function can share its name with the shouldShowAddAnalysis property because that
     * property's JVM getter is named getShouldShowAddAnalysis.
     */
    fun shouldShowAddAnalysis(): Boolean = shouldShowAddAnalysis
    fun isBtActionArgumented(): Boolean = btActionArgumented

    /** Whether the user likes the tip (stability) and whether the like was just toggled here. */
    fun isLikedState(): Boolean = stability
    fun isLiking(): Boolean = likeToggled

    /**
     * The likesCount property already compiles to a JVM getter named getLikesCount(), so this
     * function needs a different JVM name to avoid a clashing signature. Kotlin callers still call
     * getLikesCount().
     */
    @JvmName("likesCountOf")
    fun getLikesCount(): Int = likesCount

    /**
     * This is renamed for the same reason, since impressionsCount already produces
     * getImpressionsCount() on the JVM.
     */
    @JvmName("impressionsCountOf")
    fun getImpressionsCount(): Int = impressionsCount
}
