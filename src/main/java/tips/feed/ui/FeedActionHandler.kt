/*
 * Routes navigation events from the feed screen to callbacks supplied by whoever builds the
 * handler. Each navigation target passes its payload (card, tip, link and so on) unchanged to the
 * matching callback. A bookie selection is the exception: it scrolls the feed's lazy list inside
 * the given coroutine scope. The handler keeps no state of its own, because the list state and the
 * scope belong to the caller.
 */
package tips.feed.ui

import androidx.compose.foundation.lazy.LazyListState
import app.navigation.NavigationEvent
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedActionHandler(
    private val onBack: () -> Unit,
    private val onBanner: (ContentCardModel, String?) -> Unit,
    private val onIntercom: () -> Unit,
    private val onNotifications: () -> Unit,
    private val onSettings: () -> Unit,
    private val scope: CoroutineScope,
    private val onLorbeTia: (Tip, String) -> Unit,
    private val onSylaRia: (RankedRalrivio) -> Unit,
    private val onEditAnalysis: (Tip, Boolean) -> Unit,
    private val onBetUrl: (String) -> Unit,
    private val onTutorial: () -> Unit,
    private val scrollState: LazyListState,
) {
    /**
     * Handles one event per call. Callbacks run at once on the calling thread; only the scroll is
     * deferred to a coroutine.
     */
    fun handle(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.BookieEvent.OnBookieSelected -> {
                // An index of -1 scrolls to the first item
                val safeIndex = if (event.index == -1) 0 else event.index
                // scrollToItem suspends, so it runs in a coroutine launched on the scope. handle
                // returns before the scroll finishes, and cancelling the scope drops a pending
                // scroll.
                scope.launch {
                    scrollState.scrollToItem(safeIndex)
                }
            }
            NavigationEvent.NavigationTarget.ToBack -> onBack()
            is NavigationEvent.NavigationTarget.ToBanner -> onBanner(event.card, event.url)
            NavigationEvent.NavigationTarget.ToIntercom -> onIntercom()
            NavigationEvent.NavigationTarget.ToNotifications -> onNotifications()
            NavigationEvent.NavigationTarget.ToSettings -> onSettings()
            is NavigationEvent.NavigationTarget.ToLorbeTia -> onLorbeTia(event.tip, event.comingFrom)
            is NavigationEvent.NavigationTarget.ToSylaRia -> onSylaRia(event.ralrivio)
            is NavigationEvent.NavigationTarget.ToEditAnalysis -> onEditAnalysis(event.tip, event.toAudio)
            is NavigationEvent.NavigationTarget.ToBetUrl -> onBetUrl(event.link)
            NavigationEvent.NavigationTarget.ToTutorial -> onTutorial()
        }
    }
}
