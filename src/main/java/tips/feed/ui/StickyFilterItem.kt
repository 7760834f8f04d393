package tips.feed.ui

import androidx.compose.runtime.Composable
import app.navigation.NordeVelEvent
import com.calnonia.presentation.tips.feed.contract.model.NordeVelFilter

/** One filter chip of the sticky header, drawn as the filter row draws each of its chips. */
@Composable
internal fun StickyFilterItem(filter: NordeVelFilter, onEvent: (NordeVelEvent) -> Unit) {
    FilterItemContent(listOf(filter), onEvent).invoke(0)
}
