/*
 * Draws a black, shadowed, horizontally scrolling row of filter chips as a lazy list item. Each
 * filter becomes a StickyFilterItem that forwards its events to onEvent, and showAll decides
 * whether bookie filters are included. The scroll position is kept in the caller's LazyListState.
 */
package tips.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.NordeVelEvent
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter
import com.calnonia.presentation.tips.feed.contract.model.NordeVelSectionBookieFilter

@Composable
private fun LazyItemScope.renderStickyHeader(
    listState: LazyListState,
    showAll: Boolean,
    filters: Pair<String, List<NordeVelFilter>>,
    onEvent: (NordeVelEvent) -> Unit
) {
    // The row's content lambda is remembered on showAll, filters and onEvent, so the filtering
    // below is redone only when one of these changes.
    LazyRow(
        modifier = Modifier
            .background(Color.Black)
            .padding(top = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .height(36.dp)
            .shadow(8.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(showAll, filters, onEvent) {
            {
                // Bookie filters are only listed when all filters are shown
                val collection = if (showAll) {
                    filters.second
                } else {
                    // Any NordeVelSectionBookieFilter is dropped and the rest keep their order: of
                    // three filters with a bookie filter in the middle, the outer two remain.
                    filters.second.filter { it !is NordeVelSectionBookieFilter }
                }
                items(collection) { filter ->
                    StickyFilterItem(filter = filter, onEvent = onEvent)
                }
            }
        }
    )
}
