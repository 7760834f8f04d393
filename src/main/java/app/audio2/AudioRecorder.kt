/*
 * Records the microphone to an MPEG-4 file with mono AAC at 96 kbit/s and 44.1 kHz, using one
 * MediaRecorder per session. startRecording builds and starts it, and stopRecording stops,
 * releases and drops it. Each companion factory returns a new instance.
 */
package app.audio2

import android.content.Context
import android.media.MediaRecorder
import android.os.Build

class AudioRecorder constructor(private val context: Context) {
    private var recorder: MediaRecorder? = null

    @Suppress("DEPRECATION")
    fun startRecording(fileName: String) {
        // From API level S the context constructor is used. Older levels need the deprecated
        // no-argument one, hence the suppression.
        recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }
        recorder?.let {
            it.reset()
            // MediaRecorder needs the source set before the output format, and the file and
            // encoder set after it, or it throws.
            it.setAudioSource(MediaRecorder.AudioSource.MIC)
            it.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            it.setOutputFile(fileName)
            it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            it.setAudioChannels(1)
            it.setAudioEncodingBitRate(96000)
            it.setAudioSamplingRate(44100)
            try {
                it.prepare()
                it.start()
            } catch (e: Exception) {
                // A failed prepare or start releases the recorder and leaves it null, so a later
                // stopRecording does nothing.
                Logger.logDebug(
                    it.javaClass.simpleName,
                    "Could not initialize recorder: ${e.message}"
                )
                it.release()
                recorder = null
            }
        }
    }

    /** startRecording under the name the publishers use. */
    fun start(fileName: String) = startRecording(fileName)

    /** stopRecording under the name the publishers use. */
    fun stop() = stopRecording()

    fun stopRecording() {
        recorder?.let {
            // stop() throws when nothing valid was recorded, such as a stop right after start.
            // release still runs in finally.
            try {
                it.stop()
            } catch (e: Exception) {
                Logger.logDebug(
                    it.javaClass.simpleName,
                    "Could not stop recorder: ${e.message}"
                )
            } finally {
                it.release()
            }
        }
        recorder = null
    }

    companion object {

        fun createRecorder(context: Context): AudioRecorder {
            return AudioRecorder(context)
        }

        /** createRecorder under the names the screens use. */
        fun create(context: Context): AudioRecorder = createRecorder(context)

        fun getInstance(context: Context): AudioRecorder = createRecorder(context)
    }
}
