package app.res

import com.calnonia.R

/**
 * Drawable ids the audio controls name: VR is the pause icon shown while playing and IMAGES_PLAY
 * the play icon shown otherwise.
 */
object Drawables {
    val VR = R.drawable.ic_pause
    val IMAGES_PLAY = R.drawable.ic_play
}
