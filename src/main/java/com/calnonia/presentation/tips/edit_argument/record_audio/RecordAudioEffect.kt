/*
 * One-shot effects that the audio recording view model emits to its screen: leaving, with or
 * without uploaded media, and driving the recorder and player.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

import app.analytics.BaseEffect
import com.calnonia.model.media_files.MediaModel

sealed class RecordAudioEffect : BaseEffect {
    sealed class BackEffect: RecordAudioEffect() {
        data object ToBack: BackEffect()
        data class ToBackWitMedia(val media: MediaModel): BackEffect()
    }
    data object RecordAudio: RecordAudioEffect()
    data object StopRecordAudio: RecordAudioEffect()
    data object PlayAudio: RecordAudioEffect()
    data object PauseAudio: RecordAudioEffect()
    data object Reset: RecordAudioEffect()
}
