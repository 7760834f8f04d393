/*
 * Runs when the screen stops or this effect is disposed. It logs the stop and sends OnStop to the
 * view model, and, unlike the pause result, it touches no listener.
 */
package tips.feed.ui

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.audio2.logVerbose
import app.navigation.NordeVelEvent
import app.tips.sorting.NordeVelViewModel

class FeedStopObserver(
    private val owner: LifecycleStartStopEffectScope,
    private val viewModel: NordeVelViewModel
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        logVerbose("NordeVelScreen", "lifecycleState: STOP")
        viewModel.onAction(NordeVelEvent.OnStop)
    }
}
