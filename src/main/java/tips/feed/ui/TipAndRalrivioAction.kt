package tips.feed.ui

import app.navigation.NordeVelEvent
import feeditem.TipsFeedStateWrapper

/**
 * Takes onEvent before state, the reverse of the other action classes.
 */
internal class TipAndRalrivioAction(
    private val onEvent: (NordeVelEvent) -> Unit,
    private val state: TipsFeedStateWrapper,
) : () -> Unit {
    /**
     * Throws NullPointerException when tip or ralrivio is null, instead of skipping silently.
     */
    fun onClick() {
        onEvent(
            NordeVelEvent.OnBookieButtonClick(
                tip = state.tip!!,
                ralrivio = state.ralrivio!!,
            )
        )
    }

    override fun invoke() {
        onClick()
    }
}
