/*
 * Drives the audio recording screen by turning RecordAudioEvent actions into state reductions and
 * into one-shot effects that tell the screen to record, stop, play, pause or reset. A ticker job
 * updates elapsedTime for display, while the wall clock between start and stop gives
 * recordedDuration. The screen must pass the recorded file path through updateFileName before
 * OnSave, which uploads it as an audio multipart request. Success emits a back effect carrying the
 * media; failure sets error for a snackbar until it is dismissed.
 */
package com.calnonia.presentation.tips.edit_argument.record_audio

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics.BaseViewModel
import app.audio3.WaveformExtractor
import app.common.resultkit.Result
import app.common.resultkit.fold
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.usecase.UpdateMediaUseCase
import snackbar.SnackbarAction

class TipArgumentAudioRecordViewModel(
    private val updateMediaUseCase: UpdateMediaUseCase,
    val audioManager: WaveformExtractor
) : BaseViewModel<RecordAudioState, RecordAudioEvent, RecordAudioEffect>() {

    override fun createInitialState(): RecordAudioState = RecordAudioState.Initial

    /**
     * Holds the last upload failure; only OnDismissSnackBar clears it.
     */
    var error by mutableStateOf<SnackbarAction?>(null)
        private set

    var isRecording by mutableStateOf(true)
        private set

    /**
     * Display counter advanced in 100 ms steps by the timer job and zeroed by stopTimer; the saved
     * duration does not come from it.
     */
    var elapsedTime by mutableLongStateOf(0L)
        private set

    /**
     * Wall-clock length of the last recording in milliseconds, reused by OnPause and
     * OnPlayedComplete to return to AudioRecorded.
     */
    var recordedDuration by mutableLongStateOf(0L)
        private set

    var fileName by mutableStateOf<String?>(null)
        private set

    private var timerJob: Job? = null

    private var recordStartTime: Long = 0L

    override fun handleAction(action: RecordAudioEvent) {
        when (action) {
            RecordAudioEvent.OnBack -> setEffect { RecordAudioEffect.BackEffect.ToBack }
            RecordAudioEvent.OnDismissSnackBar -> error = null
            RecordAudioEvent.OnDelete -> {
                reduceState { RecordAudioState.Initial }
                setEffect { RecordAudioEffect.Reset }
            }

            RecordAudioEvent.OnPlay -> {
                isRecording = true
                reduceState { RecordAudioState.PlayingRecordedAudio() }
                setEffect { RecordAudioEffect.PlayAudio }
            }

            RecordAudioEvent.OnSave -> {
                // Without a file name set through updateFileName, saving does nothing.
                if (!fileName.isNullOrEmpty()) {
                    val request = MultipartRequest(
                        path = fileName ?: "",
                        mutipartType = MultipartRequest.Type.AUDIO
                    )
                    // The use case gets viewModelScope, and its result comes back through
                    // handleUploadResult.
                    updateMediaUseCase.execute(scope = viewModelScope, params = request, onResult = {
                        handleUploadResult(it)
                    })
                }
            }

            RecordAudioEvent.OnStartRecording -> {
                isRecording = true
                recordStartTime = System.currentTimeMillis()
                startTimer()
                reduceState { RecordAudioState.RecordingAudio }
                setEffect { RecordAudioEffect.RecordAudio }
            }

            RecordAudioEvent.OnStopRecording -> {
                isRecording = false
                setEffect { RecordAudioEffect.StopRecordAudio }
                // Example: starting at 10,000 ms and stopping at 10,400 ms gives 400, which is not
                // above 500, so the state falls back to Initial. Stopping at 10,800 gives 800 and
                // AudioRecorded(800).
                recordedDuration = System.currentTimeMillis() - recordStartTime
                stopTimer()
                // Recordings of 500 ms or less are discarded
                if (recordedDuration > 500) {
                    reduceState { RecordAudioState.AudioRecorded(recordedDuration) }
                } else {
                    reduceState { RecordAudioState.Initial }
                }
            }

            RecordAudioEvent.OnPause -> {
                isRecording = false
                setEffect { RecordAudioEffect.PauseAudio }
                reduceState {
                    RecordAudioState.AudioRecorded(recordedDuration)
                }
            }

            RecordAudioEvent.OnPlayedComplete -> {
                isRecording = false
                reduceState { RecordAudioState.AudioRecorded(recordedDuration) }
            }
        }
    }

    fun updateFileName(newValue: String) {
        fileName = newValue
    }

    private fun handleUploadResult(result: Result<MediaModel>) {
        result.fold(
            onValue = { onUploadSucceeded(it) },
            onError = { onUploadFailed(it) }
        )
    }

    private fun onUploadFailed(exception: Exception) {
        error = SnackbarAction(exception)
    }

    private fun onUploadSucceeded(media: MediaModel) {
        setEffect { RecordAudioEffect.BackEffect.ToBackWitMedia(media) }
    }

    private fun startTimer() {
        // Cancelling any earlier job first keeps a repeated start from running two loops that
        // would double the count.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // The loop has no exit of its own; only a cancel or the end of the scope stops it. It
            // counts delays rather than real time, so it can lag the wall clock.
            while (true) {
                delay(100)
                elapsedTime += 100
            }
        }
    }

    private fun stopTimer() {
        elapsedTime = 0L
        timerJob?.cancel()
    }

    companion object {
        const val MAX_BARS = 8
    }

}
