/*
 * Builds the horizontal bookie filter row. bookieSection hosts a fixed-height LazyRow bound to the
 * caller's listState, so scroll position survives recomposition. buildBookieRow fills it with one
 * item per bookie from the loaded state, and each item is drawn by a new BookieItemContent checked
 * against selectedBundle.
 */
package tips.feed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import app.navigation.NordeVelEvent
import app.navigation.NordeVelState

internal class BookieRowContent(
    private val listState: LazyListState,
    private val state: NordeVelState,
    private val selectedBundle: NordeVelBookieBundle?,
    private val onClick: (NordeVelEvent) -> Unit
) {
    @Composable
    fun bookieSection() {
        LazyRow(
            modifier = Modifier.fillMaxWidth().height(52.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            buildBookieRow(state, selectedBundle, onClick, this)
        }
    }

    companion object {
        fun buildBookieRow(
            state: NordeVelState,
            selectedBundle: NordeVelBookieBundle?,
            onClick: (NordeVelEvent) -> Unit,
            scope: LazyListScope
        ) {
            // The cast throws ClassCastException unless state is NordeVelState.Loaded, so this row
            // may only be built in the loaded state.
            val bookies = (state as NordeVelState.Loaded).content.bookies

            scope.items(
                count = bookies.size,
                key = null,
                contentType = BookieItemKeyLambda(BookieKeyLambda, bookies),
                itemContent = { index ->
                    BookieItemContent(bookies, selectedBundle, onClick).invoke(index)
                }
            )
        }
    }
}
