/*
 * Hosts a Compose empty-state view in a RecyclerView row; each bind replaces the content, mapping
 * the status type with toUiType and forwarding the CTA callback unchanged.
 */
package spaces.adapter.viewholder

import app.space.compose.SpaceEmptyState
import app.tip.status.toUiType
import app.ui.binding.ComposeContainerBinding4
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.spaces.SpaceFilterEmptyStatus

class EmptyStateViewHolder(
    private val binding: ComposeContainerBinding4
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        emptyStatus: SpaceFilterEmptyStatus,
        onCtaClick: () -> Unit
    ) {
        binding.composeContent.apply {
            // Disposes the composition only when the view tree's lifecycle is destroyed, so it
            // survives detach and reattach during recycling.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SpaceEmptyState(
                    status = emptyStatus.type.toUiType(),
                    onCtaClick = onCtaClick
                )
            }
        }
    }
}
