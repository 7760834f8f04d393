package playback

import com.calnonia.presentation.special.DraleTorPresenter

/**
 * An audio of the channel played to its end: the audio bar goes back to play.
 */
fun DraleTorPresenter.handlePlaybackFinished() {
    view?.updatePause()
}
