/*
 * Plays one track at a time through a MediaPlayer and mirrors its state to up to four
 * PlayerListener slots plus one screen Listener. play(url, ...) loads and prepares the track and
 * pushes its length. start() begins playback and a 100 ms ticker on the main looper. stop()
 * reports the final position to every slot and releases the player. currentUrl is the shared gate:
 * while it holds a URL, play() with that same URL does nothing, and a different URL replaces the
 * track. The secondary and tertiary slots also receive the artist with each update.
 */
package app.audio2

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import app.audio3.formatDuration

class AudioPlayer {
    /**
     * The ticker is posted on the main looper, so its periodic listener callbacks run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var primaryListener: PlayerListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Non-null only between a load in play() and the next stop(). It decides whether play() loads,
     * replaces or ignores a track.
     */
    private var currentUrl: String? = null
    private var artist: String? = null
    private var title: String? = null
    private var album: String? = null
    private var artwork: String? = null
    private var secondaryListener: PlayerListener? = null
    private var tertiaryListener: PlayerListener? = null
    private var quaternaryListener: PlayerListener? = null

    /**
     * Runs every 100 ms only while the player reports playing. Once a run finds it paused or
     * stopped, it does not repost itself, so start() has to post it again.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            if (mediaPlayer?.isPlaying == true) {
                // Update progress here
                val currentPosition = mediaPlayer?.currentPosition ?: 0
                val duration = mediaPlayer?.duration ?: 0

                // Formatted from the position rather than the total length, so the duration text
                // shows elapsed time.
                val formattedDuration = formatDuration(currentPosition)

                primaryListener?.updateDuration(formattedDuration)
                primaryListener?.updateMax(duration)
                primaryListener?.updateProgress(currentPosition)

                secondaryListener?.updateDuration(formattedDuration, artist)
                secondaryListener?.updateMax(duration, artist)
                secondaryListener?.updateProgress(currentPosition, artist)

                tertiaryListener?.updateDuration(formattedDuration, artist)
                tertiaryListener?.updateMax(duration, artist)
                tertiaryListener?.updateProgress(currentPosition, artist)

                quaternaryListener?.updateDuration(formattedDuration)
                quaternaryListener?.updateMax(duration)
                quaternaryListener?.updateProgress(currentPosition)
                // The screen Listener gets the raw position in milliseconds plus the same elapsed
                // text.
                listener?.onAudioPlaying(currentPosition, formattedDuration)
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Used on pause to put the first three slots into their non-playing state.
     */
    private fun resetListeners() {
        primaryListener?.onReset()
        secondaryListener?.onReset()
        tertiaryListener?.onReset()
    }

    /**
     * A natural end counts as a finished stop, so listeners get finished = true and the player is
     * released.
     */
    private fun onPlaybackCompleted(player: MediaPlayer) {
        stop()
    }

    interface PlayerListener {
        fun updateTrackInfo(album: String?, title: String?) {}
        fun updateProgress(position: Int, artist: String? = "")
        fun updateDuration(duration: String, artist: String? = "")

        fun updatePlay(artist: String? = "")
        fun onReset()

        fun onStopped(
            album: String?,
            title: String?,
            artwork: String?,
            durationSeconds: Int,
            duration: Int,
            finished: Boolean,
            artist: String?
        )

        fun updateMax(duration: Int, artist: String? = "")
        fun showTrackInfo(title: String?, album: String?)

        fun onSourceChanged(artist: String?, album: String?) {}
        fun onSourceCleared(artist: String?, album: String?) {}
    }

    /**
     * Returns false after any stop(), since stop() clears currentUrl.
     */
    fun isCurrentUrl(url: String): Boolean {
        return currentUrl == url
    }

    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }

    fun sendSecondaryMetadata() {
        secondaryListener?.showTrackInfo(title, album)
    }

    fun sendTertiaryMetadata() {
        tertiaryListener?.updateTrackInfo(album, title)
    }

    /**
     * Requires play(url, ...) to have loaded a player first. Without one, the start call does
     * nothing and the ticker exits on its first run.
     */
    fun start() {
        primaryListener?.updatePlay()
        secondaryListener?.updatePlay(artist)
        tertiaryListener?.updatePlay(artist)
        quaternaryListener?.updatePlay()
        try {
            mediaPlayer?.start()
            handler.postDelayed(progressTicker, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * finished is true for a natural end or a plain stop, and false when play() swaps tracks.
     * Clearing currentUrl first lets the next play() load a track even if releasing the player
     * throws.
     */
    fun stop(finished: Boolean = true) {
        currentUrl = null
        handler.removeCallbacks(progressTicker)
        try {
            val duration = mediaPlayer?.duration ?: 0
            val currentPosition = mediaPlayer?.currentPosition ?: 0
            // Milliseconds are cut to whole seconds, e.g. 125,400 ms becomes 125. Zero or negative
            // values give 0.
            val durationSeconds = if (duration > 0) duration / 1000 else 0
            val currentPositionSeconds = if (currentPosition > 0) currentPosition / 1000 else 0
            // Each slot receives the elapsed seconds as the fourth argument and the total seconds
            // as the fifth.
            primaryListener?.onStopped(
                album,
                title,
                artwork,
                currentPositionSeconds,
                durationSeconds,
                finished,
                artist
            )
            secondaryListener?.onStopped(
                album,
                title,
                artwork,
                currentPositionSeconds,
                durationSeconds,
                finished,
                artist
            )
            tertiaryListener?.onStopped(
                album,
                title,
                artwork,
                currentPositionSeconds,
                durationSeconds,
                finished,
                artist
            )
            quaternaryListener?.onStopped(
                album,
                title,
                artwork,
                currentPositionSeconds,
                durationSeconds,
                finished,
                artist
            )
            // The player is released and dropped, so later start() or seekTo() calls do nothing
            // until play(url, ...) builds a new one.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pause() {
        try {
            // Pausing stops the ticker indirectly: its next run sees isPlaying false and does not
            // repost.
            mediaPlayer?.pause()
            resetListeners()
            listener?.onAudioPaused()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val durationCache: MutableMap<String, String> = mutableMapOf()
    /**
     * Loading does not start playback; the caller follows with start(). A different URL while one
     * is loaded works differently: the old track is stopped with finished = false, the new one is
     * loaded through a recursive call, and it starts at once. Calling again with the loaded URL
     * does nothing.
     */
    fun play(url: String, artist: String?, title: String?, album: String? = null, artwork: String? = null) {
        if (currentUrl == null) {
            currentUrl = url
            this.artist = artist
            this.title = title
            this.album = album
            this.artwork = artwork
            // A fresh MediaPlayer is built for each load, so anything set on the previous one,
            // such as a completion listener, is not carried over.
            mediaPlayer = MediaPlayer()
            try {
                mediaPlayer?.setDataSource(url)
                // prepare() is synchronous and returns once the source is ready, which makes
                // duration readable on the next line.
                mediaPlayer?.prepare()
                var duration = mediaPlayer?.duration ?: 0
                // Any non-negative duration, including 0, is pushed to every slot. A duration of
                // -1 skips these pushes.
                if (duration > -1) {
                    val formattedDuration = formatDuration(duration)
                    durationCache[url] = formattedDuration
                    primaryListener?.updateMax(duration)
                    secondaryListener?.updateMax(duration, this.artist)
                    tertiaryListener?.updateMax(duration, this.artist)
                    quaternaryListener?.updateMax(duration)
                    primaryListener?.updateDuration(formattedDuration)
                    secondaryListener?.updateDuration(formattedDuration, this.artist)
                    tertiaryListener?.updateDuration(formattedDuration, this.artist)
                    quaternaryListener?.updateDuration(formattedDuration)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On a failed load the player is reset but kept, and currentUrl stays set, so only
                // a stop() lets the same URL load again.
                mediaPlayer?.reset()
            }
        } else if (currentUrl != url) {
            // Release the current track so the new one can be loaded
            stop(false)
            play(url, artist, title, album, artwork)
            start()
        }
    }


    /**
     * Listeners are updated right away because the ticker only runs during playback. A seek while
     * paused would otherwise leave the old position showing.
     */
    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
        primaryListener?.updateProgress(position)
        secondaryListener?.updateProgress(position, artist)
        tertiaryListener?.updateProgress(position, artist)
        quaternaryListener?.updateProgress(position)

        // Uses the same elapsed-time text as the ticker, taken from the sought position.
        val formattedDuration = formatDuration(position)
        primaryListener?.updateDuration(formattedDuration)
        secondaryListener?.updateDuration(formattedDuration, artist)
        tertiaryListener?.updateDuration(formattedDuration, artist)
        quaternaryListener?.updateDuration(formattedDuration)
    }

    /**
     * A slot attached mid-track is brought up to date, but only when a player exists and its
     * position is past 0. It gets the formatted total length, then updatePlay if playing or
     * onReset if paused.
     */
    fun setSecondaryListener(listener: PlayerListener?) {
        secondaryListener = listener
        val player = mediaPlayer
        if (player != null) {
            if (player.currentPosition != 0) {
                val dur = player.duration
                val formattedDuration = formatDuration(dur)
                secondaryListener?.updateDuration(formattedDuration, artist)
                if (player.isPlaying) {
                    secondaryListener?.updatePlay(artist)
                } else {
                    secondaryListener?.onReset()
                }
            }
        }
    }

    fun setTertiaryListener(listener: PlayerListener?) {
        tertiaryListener = listener
        val player = mediaPlayer
        if (player != null) {
            if (player.currentPosition != 0) {
                val dur = player.duration
                val formattedDuration = formatDuration(dur)
                tertiaryListener?.updateDuration(formattedDuration, artist)
                if (player.isPlaying) {
                    tertiaryListener?.updatePlay(artist)
                } else {
                    tertiaryListener?.onReset()
                }
            }
        }
    }

    /**
     * Registers on the current player only. Since each play(url, ...) builds a new MediaPlayer,
     * this must be called after every load for completion to trigger stop().
     */
    fun setCompletionListener() {
        mediaPlayer?.setOnCompletionListener { mp ->
            onPlaybackCompleted(
                mp
            )
        }
    }

    /**
     * Unlike the secondary and tertiary setters, this setter and setPrimaryListener do not replay
     * the current state to the new listener.
     */
    fun setQuaternaryListener(listener: PlayerListener?) {
        quaternaryListener = listener
    }

    fun setPrimaryListener(listener: PlayerListener?) {
        primaryListener = listener
    }

    // ---------------- The listener of the screen that shows the player bar ----------------

    /**
     * What a screen hears about the audio in its player bar. Every call has a no-op default, so a
     * screen overrides only what it shows.
     */
    interface Listener {
        fun onAudioStarted(
            matchUrl: String?,
            marketUrlName: String?,
            selectionName: String?,
            state: Int,
            weight: Int,
            goToMessage: Boolean,
            announceId: String?
        ) {}
        fun onAudioStarted(audioTitle: String?) {}
        fun onAudioPlaying(position: Int, durationFormatted: String?) {}
        fun onAudioPrepared(duration: String, durationFormatted: String?) {}
        fun onAudioResumed(durationFormatted: String?) {}
        fun onAudioPaused() {}
        fun onAudioProgress(position: Int, durationFormatted: String?) {}
        fun onAudioProgressUpdate(progress: Int, audioTitle: String?) {}
        fun onAudioTimeUpdate(duration: String, audioTitle: String?) {}
        fun onPlayerReleased() {}
    }

    /**
     * Separate from the four slots: it gets only position ticks, pause, resume and the source
     * request.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Resumes the loaded track and tells the screen where it stands. */
    fun play() {
        // Relies on a track already loaded by play(url, ...). The screen then gets the resume
        // position as elapsed text.
        start()
        listener?.onAudioResumed(formatDuration(mediaPlayer?.currentPosition ?: 0))
    }

    /**
     * Asks the screen to go to the message the audio comes from: the artist, title and album given
     * to play() go along, album being the message id.
     */
    fun showSource() {
        // state and weight are fixed at 0 and goToMessage at true. announceId carries currentUrl,
        // which is null once stop() has run.
        listener?.onAudioStarted(artist, title, album, 0, 0, true, currentUrl)
    }
}
