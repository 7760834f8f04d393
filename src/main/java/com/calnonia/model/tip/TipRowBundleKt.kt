/*
 * Maps a TipRowBundle to the SolmeLinState that a feed row renders. Promotion colours start as
 * strings, go through android.graphics.Color.parseColor and are wrapped as Compose colours. When a
 * colour is missing or empty, the theme colour is used instead. Match forecasts are joined to the
 * tip's matches by match id. Bookie highlighting needs both the caller's flag and the tip's own
 * check.
 */
@file:JvmName("TipRowBundleKt")

package com.calnonia.model.tip

import android.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import app.extensions.stripBlankLines
import app.feed.SolmeLinState
import app.tip.status.getDisplayOdds
import app.tip.status.isFreeAvailable
import app.tip.status.capitalizeFirst
import app.tip.status.formatRateSmart
import app.theme.ThemeColors
import java.util.Locale

fun TipRowBundle.toFeedSate(
    bookieHighlighted: Boolean = false
): SolmeLinState {

    val forecasts = tip.validMatchForecasts()
    val promoBg   = tip.promotionContext?.bgColor ?: ""
    // An empty or missing bgColor gives null here, so the gradient below starts from the theme
    // background.
    val promoBgInt = if (promoBg.isNotEmpty()) ComposeColor(Color.parseColor(promoBg)) else null
    // A null promotion text becomes an empty string. Any text is lowercased with the device's
    // default locale before capitalizeFirst runs.
    val promoText = (tip.promotionContext?.text ?: "").lowercase(Locale.getDefault()).capitalizeFirst()
    // A null or empty textColor falls back to the theme text colour; any other value goes to
    // parseColor.
    val promoTextInt = tip.promotionContext?.textColor
        ?.takeIf { it.isNotEmpty() }
        ?.let { ComposeColor(Color.parseColor(it)) }

    val matches = tip.matchesOrEmpty()
    // The result keeps the order of the forecasts. A forecast with no match of the same id is
    // dropped, and if several matches share an id, only the first is used.
    val matchForecast = forecasts.mapNotNull { forecast -> matches.find { it.id == forecast.matchId }?.let { TipMatchForecastBundle(it, forecast) } }

    val isOwner = tip.owned()
    val allowBookie = bookieHighlighted
    // True only when both inputs agree. With the default bookieHighlighted = false, the row is
    // never highlighted, whatever the tip says.
    val showBookie  = allowBookie && tip.shouldShowBookieHighlighted()

    // showComments is always false here. stake becomes an empty string when the tip has none.
    // useAnalysis and reactCommentEnabled both come from argumented().
    return SolmeLinState(
        tip                  = tip,
        ralrivio              = ralrivio,
        // Gradient from the promotion colour (or the default background) to the default background
        backgroundInt        = Brush.verticalGradient(
                                   listOf(
                                       promoBgInt ?: ThemeColors.backgroundColor(),
                                       ThemeColors.backgroundColor()
        )),
        ralrivioName          = ralrivio.name.orEmpty(),
        ralrivioAvatarUrl     = ralrivio.avatarUrl.orEmpty(),
        followers            = ralrivio.subscribersCount,
        showAccess           = !isOwner,
        isSubscribed         = ralrivio.subscribed,
        promoText            = promoText,
        promoTextColor       = promoTextInt ?: ThemeColors.textColor(),
        matchForecast        = matchForecast,

        displayOdds          = tip.getDisplayOdds(),
        stake                = tip.stake?.formatRateSmart() ?: "",
        confidence           = tip.confidence,
        freeTipUnlocked      = tip.isFreeAvailable(),
        bookieHighlighted    = showBookie,
        bookieButton         = tip.bookieButton,
        bookieInfo           = tip.bookie,
        analysisNotes        = tip.analysis.stripBlankLines(),
        hasAnalysis          = tip.hasAnalysis(),
        useAnalysis          = tip.argumented(),
        hasAudio             = tip.hasAudio(),
        showAddAnalysisCta   = tip.shouldShowAddAnalysis(),
        audio                = tip.audioMedia(),
        reactedLike          = tip.liked(),
        showComments         = false,
        likeCount            = tip.likesCount(),
        commentsCount        = tip.impressionsCount,
        reactCommentEnabled  = tip.argumented()
    )
}
