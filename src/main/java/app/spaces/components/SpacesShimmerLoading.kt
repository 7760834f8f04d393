/*
 * Stacks six placeholder rows in a Column as the loading state for the spaces list; both flags
 * default to false.
 */
package app.spaces.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SpacesShimmerLoading(isLoading: Boolean = false, isAnimate: Boolean = false) {
    // Padding comes before background, so the color fills only the area inside the 16dp vertical
    // padding.
    Column(
        modifier = Modifier.padding(vertical = 16.dp)
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Each call adds its own divider and spacers, so the Column receives six groups in a row.
        SpaceShimmerRow(isLoading, isAnimate)
        SpaceShimmerRow(isLoading, isAnimate)
        SpaceShimmerRow(isLoading, isAnimate)
        SpaceShimmerRow(isLoading, isAnimate)
        SpaceShimmerRow(isLoading, isAnimate)
        SpaceShimmerRow(isLoading, isAnimate)
    }
}
