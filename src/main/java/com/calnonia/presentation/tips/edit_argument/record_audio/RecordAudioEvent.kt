/*
 * Lists the actions an audio recorder screen can send, each as a stateless singleton object.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

sealed class RecordAudioEvent {
    data object OnStartRecording : RecordAudioEvent()
    data object OnStopRecording : RecordAudioEvent()
    data object OnDelete : RecordAudioEvent()
    data object OnPlay : RecordAudioEvent()
    data object OnPause : RecordAudioEvent()
    data object OnSave : RecordAudioEvent()
    data object OnPlayedComplete : RecordAudioEvent()
    data object OnDismissSnackBar : RecordAudioEvent()
    data object OnBack : RecordAudioEvent()

    /** The names the recorder screen sends some events under. */
    companion object {
        /**
         * These aliases are the same instances, so a when-branch on OnPlayedComplete also matches
         * anything sent as OnPlaybackCompleted, and likewise for the other two names.
         */
        val OnPlaybackCompleted: RecordAudioEvent = OnPlayedComplete
        val OnDismissSnackbar: RecordAudioEvent = OnDismissSnackBar
        val OnReset: RecordAudioEvent = OnDelete
    }
}
