/*
 * Sends analytics events through the presenter. Poll and tip views go to trackCustomEvent with the
 * BI use case and a string map, and audio playback goes to the audio-reproduced use case.
 */
package app.chat.actions

import com.calnonia.presentation.chat.ChatPresenter
import domain.analytics.TrackAudioReproducedUseCase.AudioParams

/** Tracks that a poll was viewed. */
fun logPollViewed(p: ChatPresenter, messageId: String, pollId: String) {
    p.trackCustomEvent(
        p.trackBIEventUseCase,
        "POLL_VIEWED",
        mapOf(
            "chat_message_id" to messageId,
            "poll_id" to pollId
        )
    )
}

fun logTipViewed(p: ChatPresenter, tipId: String, hasBookieLink: Boolean) {
    // For example, additional_info becomes "ralrivio_channel/has_bookie_link".
    val resource = if (hasBookieLink) "has_bookie_link" else "no_bookie_link"
    p.trackCustomEvent(
        p.trackBIEventUseCase,
        "TIP_VIEWED",
        mapOf(
            "additional_info" to "ralrivio_channel/$resource",
            "tip_id" to tipId
        )
    )
}

fun reportMessage(
    p: ChatPresenter,
    chatMessageId: String?,
    ralrivioId: String?,
    messageId: String?,
    secondsReproduced: Int,
    totalDuration: Int
) {
    // The space id comes from the presenter, not from the caller.
    val params = AudioParams(
        chatMessageId,
        ralrivioId,
        p.spaceId,
        messageId,
        secondsReproduced,
        totalDuration
    )
    // The completion callback is empty, so the outcome is discarded.
    p.trackAudioReproducedUseCase.execute(params = params) {}
}
