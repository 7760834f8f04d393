/*
 * Picks the gradient stops for a shimmer band: five stops whose alpha rises to a peak in the
 * middle and falls again, in white for light mode and black otherwise.
 */
package app.shimmer

import androidx.compose.ui.graphics.Color

data class ShimmerAnimationData(
    private val isLightMode: Boolean,
) {
    fun createShimmerColors(): List<Color> {
        return if (isLightMode) {
            // The alphas 0.3, 0.5, 1.0, 0.5, 0.3 are symmetric, so the brightest point sits at the
            // band's center.
            listOf(
                Color.White.copy(alpha = 0.3f),
                Color.White.copy(alpha = 0.5f),
                Color.White.copy(alpha = 1.0f),
                Color.White.copy(alpha = 0.5f),
                Color.White.copy(alpha = 0.3f),
            )
        } else {
            listOf(
                Color.Black.copy(alpha = 0.0f),
                Color.Black.copy(alpha = 0.3f),
                Color.Black.copy(alpha = 0.5f),
                Color.Black.copy(alpha = 0.3f),
                Color.Black.copy(alpha = 0.0f),
            )
        }
    }
}
