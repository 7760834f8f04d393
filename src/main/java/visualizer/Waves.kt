/*
 * Three stacked sine waves are drawn on a Compose canvas, each as a line sampled every 8 px. One
 * infinite transition gives a phase that runs from 0 to 2π every 2 seconds and shifts all three
 * waves together.
 */
package visualizer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.sin

/** Sine waves across the bottom of the area; they move while isRecording and stand still otherwise. */
@Composable
fun Waves(modifier: Modifier, isRecording: Boolean) {
    // The transition keeps running when not recording; the phase chosen below decides whether its
    // value is used.
    val transition = rememberInfiniteTransition(label = "waves")
    val moving by transition.animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Restart),
        label = "phase",
    )
    // When not recording the phase is pinned at 0, so the waves always stop in their starting
    // shape, not wherever the animation was.
    val phase = if (isRecording) moving else 0f
    Canvas(modifier = modifier) {
        val baseline = size.height * 0.75f
        // The waves fade from front to back: alpha 0.35, 0.25 and 0.15 go with amplitudes of 8%,
        // 6% and 4% of the height.
        listOf(0.35f, 0.25f, 0.15f).forEachIndexed { index, alpha ->
            val amplitude = size.height * (0.08f - index * 0.02f)
            val path = Path()
            var x = 0f
            path.moveTo(0f, baseline)
            while (x <= size.width) {
                // x / width * 4π fits two full periods across the width; adding the index shifts
                // each wave by one radian so the three do not overlap.
                val y = baseline + amplitude * sin(x / size.width * 4 * PI.toFloat() + phase + index)
                path.lineTo(x, y)
                x += 8f
            }
            drawPath(path, Color.White.copy(alpha = alpha), style = Stroke(width = 3f))
        }
    }
}
