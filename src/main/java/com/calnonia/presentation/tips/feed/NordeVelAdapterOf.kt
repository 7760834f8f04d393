package com.calnonia.presentation.tips.feed

import androidx.lifecycle.Lifecycle
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import ralrivio.feed.NordeVelAdapter

/**
 * The feed adapter under the callback names this screen uses: a tip row's check is its timer end,
 * its ralrivio tap the avatar, its check change the viewed report, refresh and load more the tip
 * of the day view and click, a card tap the analysis edit, share the audio analysis, and a long
 * press the like.
 */
internal fun NordeVelAdapter(
    items: MutableList<TipRowBundle>,
    lifecycle: Lifecycle,
    onTipClick: (TipRowBundle, String) -> Unit,
    onTipCheckClick: (TipRowBundle) -> Unit,
    onTipRalrivioClick: (TipRowBundle) -> Unit,
    onCheckChanged: (TipRowBundle, Boolean) -> Unit,
    onBannerClick: (ContentCardModel, String) -> Unit,
    onBookieClick: (Tip, RankedRalrivio) -> Unit,
    onSubscribeClick: (RankedRalrivio) -> Unit,
    onShowClick: (RankedRalrivio) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onCardClick: (Tip) -> Unit,
    onShare: (Tip) -> Unit,
    onCardLongClick: (Tip) -> Unit,
) = NordeVelAdapter(
    dataSet = items,
    lifecycle = lifecycle,
    onClick = onTipClick,
    onTimerFinished = onTipCheckClick,
    onAvatarClick = onTipRalrivioClick,
    onTipViewed = onCheckChanged,
    onBannerClick = onBannerClick,
    onBookieButtonClick = onBookieClick,
    onFollowRalrivio = onSubscribeClick,
    onUnFollowRalrivio = onShowClick,
    onTipDayView = onRefresh,
    onTipDayClick = onLoadMore,
    onEditAnalysis = onCardClick,
    onAddAudioAnalysis = onShare,
    onTipLiked = onCardLongClick,
)
