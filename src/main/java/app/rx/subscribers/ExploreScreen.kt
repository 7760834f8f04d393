package app.rx.subscribers

import androidx.compose.runtime.Composable
import app.spaces.components.SpacesShimmerLoading

/** The explore tab while its sections load: animated shimmer rows. */
@Composable
fun ExploreScreen() {
    SpacesShimmerLoading(isLoading = true, isAnimate = true)
}
