package kg

import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import app.audio2.logWarning
import com.calnonia.presentation.special.DraleTorPresenter
import domain.analytics.TrackVideoReproducedUseCase

// What the special channel's list reports while it is read.

/**
 * A tip row came into view; whether its bookie link shows goes along.
 */
fun DraleTorPresenter.setTipFollowed(tipId: String, hasBookieLink: Boolean) {
    val linkStatus = if (hasBookieLink) "has_bookie_link" else "no_bookie_link"
    trackCustomEvent(
        trackBIEventUseCase,
        "TIP_VIEWED",
        mapOf(
            "additional_info" to "ralrivio_channel/$linkStatus",
            "tip_id" to tipId
        )
    )
}

/**
 * A poll row came into view.
 */
fun DraleTorPresenter.openPoll(messageId: String, pollId: String) {
    trackCustomEvent(
        trackBIEventUseCase,
        "POLL_VIEWED",
        mapOf(
            "chat_message_id" to messageId,
            "poll_id" to pollId
        )
    )
}

/**
 * A video of the channel was played; videoType tells the inline player from the gallery.
 */
fun DraleTorPresenter.trackVideoView(messageId: String, sectionId: String, videoType: String) {
    trackVideoReproducedUseCase.execute(
        viewModelScope,
        TrackVideoReproducedUseCase.TrackVideoReproducedParams(
            chatMessageId = messageId,
            ralrivioId = spaceId,
            sectionId = sectionId,
            additionalInfo = videoType,
            ralrivioName = spaceModel?.name
        )
    ) {
        it.fold(
            onError = { exception -> logWarning("TRACK_VIDEO", "trackVideoView", exception) },
            onValue = { }
        )
    }
}
