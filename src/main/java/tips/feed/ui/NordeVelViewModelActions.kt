package tips.feed.ui

import app.navigation.NordeVelEvent
import app.tips.sorting.NordeVelViewModel

/**
 * The events the feed screen's lifecycle observers send (OnPause, OnStop). The feed view model
 * runs nothing between start and stop (it loads once, on loadInitialData), so they change nothing.
 */
internal fun NordeVelViewModel.onAction(event: NordeVelEvent) = Unit
