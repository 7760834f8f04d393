/*
 * Plays the like_animation.json Lottie asset once, advancing only while liked is true, and draws
 * it in a small box that is scaled up around its center.
 */
package app.ui.tippreview

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
internal fun TipLikeAnimation(
    modifier: Modifier = Modifier,
    liked: Boolean = false
) {
    val context = LocalContext.current

    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("like_animation.json")
    )

    // With iterations = 1 the progress runs from start to end a single time while isPlaying is
    // true; setting liked to false pauses it.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = liked,
        iterations = 1,
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.size(16.dp).graphicsLayer {
            // graphicsLayer scaling does not change layout, so the animation takes 16dp in its
            // parent while drawing ten times larger, at 160dp.
            scaleX = 10f
            scaleY = 10f
        },
        contentScale = ContentScale.Crop
    )
}
