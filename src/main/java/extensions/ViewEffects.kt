package extensions

import android.view.View
import app.extensions.revealCircular

/** Flashes the view: it fades down and back up once, to draw the eye to it. */
fun View.highlight() {
    animate().alpha(0.4f).setDuration(300L).withEndAction {
        animate().alpha(1f).setDuration(300L).start()
    }.start()
}

/** Shows the view with a circular reveal. */
fun View.reveal() = revealCircular()
