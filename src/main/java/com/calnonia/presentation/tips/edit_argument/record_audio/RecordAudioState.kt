/*
 * Screen states for audio recording; the view model fills AudioRecorded's time with the recorded
 * duration in milliseconds.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

import app.analytics.NavState

sealed class RecordAudioState: NavState {
    data object Initial: RecordAudioState()
    data object RecordingAudio: RecordAudioState()
    data class PlayingRecordedAudio(val time: Long = 0): RecordAudioState()
    data class AudioRecorded(val time: Long = 0): RecordAudioState()
}
