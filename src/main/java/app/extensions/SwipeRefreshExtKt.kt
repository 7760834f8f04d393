/*
 * Wires a refresh listener into a swipe-to-refresh layout, turns on click sounds and sets the
 * spinner's colour cycle from three app colours. The plain-argument form is renamed setupRefreshOf
 * on the JVM because it would otherwise clash with the extension's identical static signature.
 */
package app.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calnonia.R

fun SwipeRefreshLayout.setupRefresh(listener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(listener)
    isSoundEffectsEnabled = true
    setColorSchemeResources(R.color.primary, R.color.lightPrimary, R.color.accent)
}

/** setupRefresh with the layout as first argument. */
@JvmName("setupRefreshOf")
fun setupRefresh(layout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) =
    layout.setupRefresh(listener)
