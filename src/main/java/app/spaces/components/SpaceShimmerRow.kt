/*
 * Draws one placeholder entry for the spaces list while content loads: a circle beside three bars,
 * then a full-width line with spacing around it. Every shape uses the same shimmer color and
 * passes isLoading and isAnimate on to shimmerLoadingAnimation. The row, spacers and line are
 * emitted as separate children, so how they stack depends on the caller's layout. The circle, gap
 * and widest bar together ask for 376dp of the padded width.
 */
package app.spaces.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shimmer.shimmerLoadingAnimation
import app.theme.ThemeColors

@Composable
fun SpaceShimmerRow(isLoading: Boolean,isAnimate: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A 60dp circle; size comes before clip, so the clip uses the final bounds.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(ThemeColors.shimmer)
                .shimmerLoadingAnimation(isLoading,isAnimate)
        )

        Spacer(modifier = Modifier.size(16.dp))

        Column {
            // Clip comes before background, so the fill takes the 8dp rounded corners; the bars
            // narrow from 300dp to 200dp to 100dp.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.shimmer)
                    .size(300.dp, 20.dp)
                    .shimmerLoadingAnimation(isLoading,isAnimate)
            )

            Spacer(modifier = Modifier.size(8.dp))

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.shimmer)
                    .size(200.dp, 20.dp)
                    .shimmerLoadingAnimation(isLoading,isAnimate)
            )

            Spacer(modifier = Modifier.size(8.dp))

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemeColors.shimmer)
                    .size(100.dp, 20.dp)
                    .shimmerLoadingAnimation(isLoading,isAnimate)
            )
        }
    }

    // These sit outside the Row, so inside a Column they appear below it as a 1dp divider between
    // 16dp gaps.
    Spacer(modifier = Modifier.size(16.dp))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(ThemeColors.shimmer)
            .shimmerLoadingAnimation(isLoading,isAnimate)
    )

    Spacer(modifier = Modifier.size(16.dp))
}
