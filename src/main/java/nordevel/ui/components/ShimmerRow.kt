/*
 * Draws one full-width, 200dp-tall placeholder card with 8dp rounded corners, filled with the
 * theme's shimmer colour, and applies shimmerLoadingAnimation with the two flags in the order
 * given.
 */
package nordevel.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shimmer.shimmerLoadingAnimation
import app.theme.ThemeColors

@Composable
fun ShimmerRow(showHighlight: Boolean, animate: Boolean) {
    // The 12dp padding sits outside the card. Clip comes before background and the shimmer
    // modifier, so both are drawn inside the rounded shape.
    Box(
        modifier = Modifier
            .padding(12.dp)
            .fillMaxWidth()
            .height(200.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColors.shimmer())
            .shimmerLoadingAnimation(showHighlight, animate)
    )
}
