/*
 * Runs when the screen pauses or this effect is disposed. It logs the pause, sends OnPause to the
 * view model and unregisters the Intercom unread-count listener passed in, so no counts are
 * delivered while paused.
 */
package tips.feed.ui

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.audio2.logVerbose
import app.navigation.NordeVelEvent
import app.tips.sorting.NordeVelViewModel
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener

class FeedPauseObserver(
    private val owner: LifecycleResumePauseEffectScope,
    private val viewModel: NordeVelViewModel,
    private val listener: UnreadConversationCountListener
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        logVerbose("NordeVelScreen", "lifecycleState: PAUSE")
        viewModel.onAction(NordeVelEvent.OnPause)
        Intercom.client().removeUnreadConversationCountListener(listener)
    }
}
