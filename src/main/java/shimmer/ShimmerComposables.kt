package shimmer

import androidx.compose.runtime.Composable
import nordevel.ui.components.ShimmerLoading

/**
 * The placeholder content the screens show while their first data loads.
 */
object ShimmerComposables {

    /** The placeholder rows of a channel while its first messages load. */
    fun channelShimmer(): @Composable () -> Unit = {
        ShimmerLoading(shimmerTrigger = true, isShimmering = true)
    }
}
