/*
 * Fills a column with eight identical placeholder cards while content loads. Both flags go
 * unchanged to every ShimmerRow, so all cards show and animate the same way.
 */
package nordevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerLoading(
    modifier: Modifier = Modifier,
    shimmerTrigger: Boolean = false,
    isShimmering: Boolean = false
) {
    // Padding is applied before background, so the 16dp top and bottom gaps fall outside the area
    // filled with the theme background.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row takes 200dp plus 12dp padding above and below, which is 224dp. Eight rows come
        // to 1792dp, plus 32dp of column padding.
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
        ShimmerRow(shimmerTrigger, isShimmering)
    }
}
