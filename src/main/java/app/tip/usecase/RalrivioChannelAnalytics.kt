/*
 * Extension functions on BrariVexPublicChannelPresenter report channel activity (likes, channel,
 * poll and tip views, bookie clicks, video and audio playback, session start and breadcrumbs)
 * through the presenter's use cases and the shared trackEvent helper. Most of them read context
 * from the presenter, such as the loaded space, spaceId, sectionId, sectionType and premium lock
 * state, and replace missing strings with empty ones. Only the like and bookie paths act once a
 * result arrives, and the bookie path ends by showing a tip link through the presenter's view.
 */
package app.tip.usecase

import androidx.lifecycle.viewModelScope
import app.analytics.trackBreadcrumb
import app.analytics.trackEvent
import app.analytics4.LikeAction
import app.analytics4.TrackLikedTipViewUseCase
import app.audio2.Logger.logError
import app.audio2.logVerbose
import app.common.resultkit.fold
import app.common.resultkit.log
import app.extensions.buildTipUri
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.tip.Tip
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import domain.analytics.TrackAudioReproducedUseCase
import domain.analytics.TrackBookieClickUseCase
import domain.analytics.TrackVideoReproducedUseCase

/** The loaded space of the channel. */
private val BrariVexPublicChannelPresenter.currentSpace get() = space

/**
 * Evaluated on every access, so each event reports the lock state at the moment it is tracked.
 */
private val BrariVexPublicChannelPresenter.isPremiumChannelLocked get() = isPremiumLocked()

/**
 * A missing space or section yields empty id, name and section strings; onLoaded runs in the
 * result callback after logging, without checking the result.
 */
internal fun BrariVexPublicChannelPresenter.trackLikeTip(
  type: LikeAction,
  tipId: String,
  onLoaded: () -> Unit = {}
) {
  val ralrivio = currentSpace
  trackLikedTipViewUseCase.execute(
    params = TrackLikedTipViewUseCase.TrackLikedTipViewParams(
      tipId = tipId,
      ralrivioId = ralrivio?.id.orEmpty(),
      ralrivioName = ralrivio?.name.orEmpty(),
      sectionId = sectionId.orEmpty(),
      type = type,
      placement = "ralrivio_channel"
    ),
    scope = viewModelScope,
  ) {
    it.log("trackLikedTipViewUseCase")
    onLoaded.invoke()
  }
}

/**
 * ralrivio_id comes from spaceId rather than from the passed name, and is_blocked is sent as
 * "true" or "false"; the mParticleProperties map drops section_type and is_blocked.
 */
internal fun BrariVexPublicChannelPresenter.trackChannelViewed(ralrivioName: String) {
  trackEvent(
    trackEventUseCase,
    event = "CHANNEL_VIEWED",
    properties = mapOf(
      "ralrivio_name" to ralrivioName,
      "ralrivio_id" to spaceId,
      "section_type" to sectionType.name,
      "is_blocked" to isPremiumChannelLocked.toString(),
      "section_id" to (sectionId ?: ""),
    ),
    mParticleProperties = mapOf(
      "ralrivio_name" to ralrivioName,
      "ralrivio_id" to spaceId,
      "section_id" to (sectionId ?: ""),
    ),
  )
}

internal fun BrariVexPublicChannelPresenter.trackSessionStart() {
  // LoggedUser.sessionTracked is shared state, so SESSION_START is sent only while the flag is
  // false; the flag is set before the event is sent.
  if (!LoggedUser.sessionTracked) {
    LoggedUser.sessionTracked = true
    trackEvent(
      trackEventUseCase,
      event = "SESSION_START",
    )
  }
}

private fun BrariVexPublicChannelPresenter.sendTipToChat(userHash: String, tip: Tip) {
  val uri = buildTipUri(userHash, tip)
  // view is nullable, so nothing is shown when the presenter has no view attached.
  view?.showLink(uri)
}

internal fun BrariVexPublicChannelPresenter.trackBookieButtonClick(tipClicked: Tip) {
  val bookieUrl = tipClicked.bookieButton?.url.orEmpty()
  // Tips without a bookie button URL are neither tracked nor shared.
  if (bookieUrl.isNotEmpty()) {
    val bookieName = tipClicked.bookie?.name ?: ""
    val tipId = tipClicked.id
    val bookieId = tipClicked.bookieButton?.bookieId ?: ""
    val ralrivioId = tipClicked.ralrivioId ?: ""
    val ralrivioName = this.currentSpace?.name ?: ""
    trackBookieClickUseCase.execute(
      TrackBookieClickUseCase.Request2(
        bookieName = bookieName,
        bookieId = bookieId,
        tipId = tipId,
        addInfo = "tip_preview",
        ralrivioId = ralrivioId,
        ralrivioName = ralrivioName,
        url = bookieUrl,
      ),
    ) {
      it.log("BI_EVENTS")
      // The error and value handlers do nothing; the link is shown only from onFinish.
      it.fold(
        onError = {},
        onValue = {},
        onFinish = {
          sendTipToChat(userHash = bookieUrl, tip = tipClicked)
        },
      )
    }
  }
}

/**
 * Only the mParticleProperties map carries space and section context; the main properties hold
 * just the poll and message ids.
 */
internal fun BrariVexPublicChannelPresenter.trackPollViewed(
  messageId: String,
  pollId: String,
) {
  trackEvent(
    trackEventUseCase,
    event = "POLL_VIEWED",
    properties = mapOf(
      "poll_id" to pollId,
      "chat_message_id" to messageId
    ),
    mParticleProperties = mapOf(
      "poll_id" to pollId,
      "ralrivio_id" to spaceId,
      "ralrivio_name" to (this.currentSpace?.name ?: ""),
      "section_id" to (sectionId ?: ""),
    )
  )
}

internal fun BrariVexPublicChannelPresenter.trackTipViewed(
  tipId: String,
  hasBookieLink: Boolean,
) {
  // For example, a tip with a link is reported with additional_info
  // "ralrivio_channel/has_bookie_link".
  val linkStatus = if (hasBookieLink) "has_bookie_link" else "no_bookie_link"
  trackEvent(
    trackEventUseCase,
    event = "TIP_VIEWED",
    properties = mapOf(
      "additional_info" to "ralrivio_channel/$linkStatus",
      "tip_id" to tipId,
    )
  )
}

internal fun BrariVexPublicChannelPresenter.trackVideoOpened(
  msgId: String,
  ralrivioId: String,
  videoType: String,
) {
  trackVideoReproducedUseCase.execute(
    TrackVideoReproducedUseCase.TrackVideoReproducedParams(
      msgId,
      ralrivioId,
      sectionId,
      additionalInfo = videoType,
      ralrivioName = currentSpace?.name
    )
  ) {
    // Errors are logged with an empty tag and a successful value is ignored; ralrivioName is null
    // when no space is loaded.
    it.fold(
      onError = { exception -> logError("", exception.toString()) },
      onValue = { },
    )
  }
}

internal fun BrariVexPublicChannelPresenter.trackMessageEvent(
  chatMessageId: String?,
  ralrivioId: String?,
  audioId: String?,
  secondsReproduced: Int,
  audioDuration: Int,
  ralrivioName: String?,
) {
  // The result callback is empty, and nullable ids and name are passed as they are rather than
  // defaulted to empty strings.
  trackAudioReproducedUseCase.execute(
    TrackAudioReproducedUseCase.AudioParams(
      chatMessageId,
      ralrivioId,
      sectionId,
      audioId,
      secondsReproduced,
      audioDuration,
      ralrivioName
    )
  ) { }
}

internal fun BrariVexPublicChannelPresenter.trackBreadcrumb(
  message: String,
  category: BreadcrumbCategoryType = BreadcrumbCategoryType.EVENT,
  level: BreadcrumbModelLevel = BreadcrumbModelLevel.INFO
) {
  // The message is also written to the verbose log under TRACK_BC; the call below, with its named
  // arguments, targets the imported trackBreadcrumb helper.
  logVerbose("TRACK_BC", message)
  trackBreadcrumb(
    trackBreadcrumbUseCase = trackBreadcrumbUseCase,
    breadcrumbModel = BreadcrumbModel(category, message, level)
  )
}
