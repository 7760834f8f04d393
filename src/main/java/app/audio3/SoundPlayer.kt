package app.audio3

import android.content.Context
import android.media.MediaPlayer
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException

class SoundPlayer(private val context: Context) {
    private var player: MediaPlayer? = null

    private var onCompletion: (() -> Unit)? = null


    fun setOnCompletion(c: (() -> Unit)?) {
        onCompletion = c
    }

    /** setOnCompletion under the name the chat screen uses. */
    fun setOnComplete(c: () -> Unit) = setOnCompletion(c)

    /**
     * Each call assigns a new MediaPlayer; call release() to free the current one.
     */
    fun play(fileName: String) {
        player?.release()
        player = MediaPlayer()

        // Only IOException is caught here; other exceptions reach the caller.
        try {

            // below line is use to set the completion listener for our media player.
            player?.setOnCompletionListener { mp -> onPlaybackCompleted(mp) }

            // below line is use to set our
            // url to our media player.
            player?.setDataSource(fileName)

            // below line is use to prepare
            // and start our media player.
            player?.prepare()

            player?.start()

        } catch (e: IOException) {

            // below line is use to handle
            // our error.
            SentryLogcatAdapter.e(
                SoundPlayer::class.java.simpleName, "Could not initialize player: " +
                        e.message
            )
        }
    }

    /**
     * Nulling the field makes repeated release() calls do nothing.
     */
    fun release() {
        player?.release()
        player = null
    }

    /**
     * The callback is read at completion, so setOnCompletion after play still takes effect.
     */
    private fun onPlaybackCompleted(mp: MediaPlayer?) {
        onCompletion?.invoke()
    }


    companion object Factory {
        fun create(context: Context): SoundPlayer {
            return SoundPlayer(context)
        }

        /** create under the name the special channel calls it by. */
        fun getInstance(context: Context): SoundPlayer = create(context)
    }


}
