package bc

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.extensions.setupRefresh

/** Sets the listener and the app's look on the refresh layout, as setupRefresh does. */
fun SwipeRefreshLayout.setup(listener: SwipeRefreshLayout.OnRefreshListener) = setupRefresh(listener)
