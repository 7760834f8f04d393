package tips.feed.ui

import app.navigation.NordeVelEvent
import feeditem.TipsFeedStateWrapper

internal class RalrivioSecondaryAction(
    private val state: TipsFeedStateWrapper,
    private val onEvent: (NordeVelEvent) -> Unit,
) : () -> Unit {
    fun onClick() {
        // Ralrivio is read when clicked. With no ralrivio, no unfollow event is sent.
        state.ralrivio?.let(NordeVelEvent::OnUnFollowRalrivio)?.let(onEvent)
    }

    override fun invoke() {
        onClick()
    }
}
