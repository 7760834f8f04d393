package app.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Shows a moving diagonal gradient band as background until isLoaded is true. With defaults the
 * offset runs from 0 to 1500 over 1000 ms, so the band's start x goes from -500 to 1000 and then
 * jumps back.
 */
fun Modifier.shimmerLoadingAnimation(
    isLoaded: Boolean = true,
    isLightMode: Boolean = true,
    gradientWidth: Int = 500,
    gradientHeight: Float = 270f,
    durationMillis: Int = 1000,
): Modifier {
    // A loaded element gets the receiver back unchanged, so no transition or brush is created.
    if (isLoaded) {
        return this
    } else {
        // composed gives each element its own remembered transition. Reading the animated value
        // here recomposes it every frame.
        return composed {
            // Defines a list of colors to be used for a gradient.
            val shimmerColors: List<Color> =
                ShimmerAnimationData(isLightMode = isLightMode).createShimmerColors()

            // Creates an InfiniteTransition to manage infinite animations.
            val transition = rememberInfiniteTransition(label = "")

            // Animates a float value from 0 to gradientWidth + durationMillis.
            // This value represents the horizontal translation of the gradient.
            val translateAnimation = transition.animateFloat(
                initialValue = 0f,
                targetValue = (gradientWidth + durationMillis).toFloat(),
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = durationMillis,
                        easing = LinearEasing,
                    ),
                    repeatMode = RepeatMode.Restart,
                ),
                label = "Shimmer loading animation",
            )

            // Specifies the start and end offsets of the gradient.
            val shimmerBrush = Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(
                    x = translateAnimation.value - gradientWidth,
                    y = 0f,
                ),
                end = Offset(
                    x = translateAnimation.value,
                    y = gradientHeight,
                ),
            )

            // Applies a background with the specified shimmerBrush.
            this.background(shimmerBrush)
        }
    }
}
