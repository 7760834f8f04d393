/*
 * Hosts the Compose filter bar for the spaces list in a RecyclerView row. Each bind sets new
 * content from the current SpaceFilterStatus and wires four Boolean toggle callbacks to the
 * matching change slots.
 */
package spaces.adapter.viewholder

import app.space.compose.SpaceListFilters
import app.ui.binding.ComposeFrameBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.spaces.SpaceFilterStatus

class FiltersViewHolder(
    private val binding: ComposeFrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        status: SpaceFilterStatus,
        onAllClick: (Boolean) -> Unit,
        onPremiumClick: (Boolean) -> Unit,
        onSpecialClick: (Boolean) -> Unit,
        onFreeClick: (Boolean) -> Unit
    ) {
        binding.composeContent.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The holder keeps no filter state of its own; it only forwards each toggle to the
                // caller's callbacks and renders whatever status was passed to bind.
                SpaceListFilters(
                    status = status,
                    onAllChange = onAllClick,
                    onPremiumChange = onPremiumClick,
                    onSpecialChange = onSpecialClick,
                    onFreeChange = onFreeClick
                )
            }
        }
    }
}
