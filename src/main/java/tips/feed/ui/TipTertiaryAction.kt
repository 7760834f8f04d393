/*
 * Sends OnAddAudioAnalysis for the state's current tip when clicked or invoked.
 */
package tips.feed.ui

import app.navigation.NordeVelEvent
import feeditem.TipsFeedStateWrapper

internal class TipTertiaryAction(
    private val state: TipsFeedStateWrapper,
    private val onEvent: (NordeVelEvent) -> Unit,
) : () -> Unit {
    fun onClick() {
        // With no tip, no event is sent.
        state.tip?.let(NordeVelEvent::OnAddAudioAnalysis)?.let(onEvent)
    }

    override fun invoke() {
        onClick()
    }
}
