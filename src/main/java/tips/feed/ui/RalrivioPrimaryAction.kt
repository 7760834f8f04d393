package tips.feed.ui

import app.navigation.NordeVelEvent
import feeditem.TipsFeedStateWrapper

internal class RalrivioPrimaryAction(
    private val state: TipsFeedStateWrapper,
    private val onEvent: (NordeVelEvent) -> Unit,
) : () -> Unit {
    fun onClick() {
        // Ralrivio is read when clicked. With no ralrivio, no follow event is sent.
        state.ralrivio?.let(NordeVelEvent::OnFollowRalrivio)?.let(onEvent)
    }

    override fun invoke() {
        onClick()
    }
}
