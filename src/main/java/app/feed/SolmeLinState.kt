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
    val isLiked: Boolean = false,
    val liking: Boolean = false,
    val likesCount: Int = 0,
    val impressionsCount: Int = 0,
    val btActionArgumented: Boolean = false
)
