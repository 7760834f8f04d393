package tracking

import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.special.DraleTorPresenter
import domain.analytics.TrackAudioReproducedUseCase

/**
 * An audio of the channel stopped: how far it played and how long it is are reported. The player's
 * duration text and type are not sent; the result is ignored.
 */
fun DraleTorPresenter.trackAudioStopped(
    chatId: String?,
    url: String?,
    audioDuration: String?,
    currentDuration: Int,
    maxDuration: Int,
    type: String?
) {
    trackAudioReproducedUseCase.execute(
        viewModelScope,
        TrackAudioReproducedUseCase.AudioParams(
            chatMessageId = chatId,
            ralrivioId = spaceId,
            sectionId = sectionId,
            messageId = url,
            secondsReproduced = currentDuration,
            totalSeconds = maxDuration,
            ralrivioName = spaceModel?.name
        )
    ) { }
}
