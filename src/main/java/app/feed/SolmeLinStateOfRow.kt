package app.feed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.tip.TipMatchForecastBundle

/**
 * The feed card state in the terms TipRowBundle.toFeedSate builds it with: showAccess is "not the
 * owner" (the follow button shows), freeTipUnlocked is the opened free tip, useAnalysis and
 * reactCommentEnabled are the tip's argumented flags.
 */
fun SolmeLinState(
    tip: Tip,
    ralrivio: RankedRalrivio,
    backgroundInt: Brush,
    ralrivioName: String,
    ralrivioAvatarUrl: String,
    followers: Int,
    showAccess: Boolean,
    isSubscribed: Boolean,
    promoText: String,
    promoTextColor: Color,
    matchForecast: List<TipMatchForecastBundle>,
    displayOdds: String,
    stake: String,
    confidence: TipConfidenceType,
    freeTipUnlocked: Boolean,
    bookieHighlighted: Boolean,
    bookieButton: TipBookieButton?,
    bookieInfo: Bookie?,
    analysisNotes: String,
    hasAnalysis: Boolean,
    useAnalysis: Boolean,
    hasAudio: Boolean,
    showAddAnalysisCta: Boolean,
    audio: MediaModel?,
    reactedLike: Boolean,
    showComments: Boolean,
    likeCount: Int,
    commentsCount: Int,
    reactCommentEnabled: Boolean,
): SolmeLinState = SolmeLinState(
    tip = tip,
    ralrivio = ralrivio,
    bgBrush = backgroundInt,
    ralrivioName = ralrivioName,
    ralrivioAvatarUrl = ralrivioAvatarUrl,
    subscribersCount = followers,
    showFollowed = showAccess,
    followed = isSubscribed,
    reasonWhy = promoText,
    reasonWhyTextColor = promoTextColor,
    forecasts = matchForecast,
    owned = !showAccess,
    rateString = displayOdds,
    stakeString = stake,
    confidence = confidence,
    opened = freeTipUnlocked,
    showBookieButton = bookieHighlighted,
    bookieButton = bookieButton,
    bookie = bookieInfo,
    analysis = analysisNotes,
    hasAnalysis = hasAnalysis,
    argumented = useAnalysis,
    hasAudio = hasAudio,
    shouldShowAddAnalysis = showAddAnalysisCta,
    audioMedia = audio,
    stability = reactedLike,
    likeToggled = showComments,
    likesCount = likeCount,
    impressionsCount = commentsCount,
    btActionArgumented = reactCommentEnabled,
)
