/*
 * Calls the view model's loadInitialData from run, and any exception reaches the caller.
 */
package tips.feed.ui

import app.tips.sorting.NordeVelViewModel

class FeedRefreshEffect(private val viewModel: NordeVelViewModel) {
    suspend fun run() {
        viewModel.loadInitialData()
    }
}
