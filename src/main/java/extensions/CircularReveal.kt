package extensions

import android.view.View
import app.extensions.revealCircular

/** Shows the view with a circular reveal from its centre; a null view does nothing. */
fun showWithCircularReveal(view: View?) = view.revealCircular()
