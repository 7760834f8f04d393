package core.common.ui.extensions

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.setupRefresh

/** Sets the listener and the app's look on a refresh layout, as setupRefresh does; static for the Java screens. */
object SwipeRefreshHelper {
    @JvmStatic
    fun setup(layout: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener) = layout.setupRefresh(listener)
}
