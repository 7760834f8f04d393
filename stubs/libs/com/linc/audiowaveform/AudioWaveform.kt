// Stand-in for compose-audiowaveform (com.github.lincollincol:compose-audiowaveform), which isn't
// served here. It draws the amplitudes as rounded spikes (averaged down to as many spikes as fit
// the width), paints the part before `progress` with progressBrush and the rest with
// waveformBrush, and reports taps and horizontal drags as a progress between 0 and 1.
package com.linc.audiowaveform

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.linc.audiowaveform.model.WaveformAlignment

/**
 * Spike i averages the amplitudes from i*n/count up to (i+1)*n/count in integer division, taking
 * at least one. With 10 amplitudes and 4 spikes that gives 0-2, 2-5, 5-7 and 7-10, and with 2
 * amplitudes and 4 spikes each amplitude is used twice. Heights scale against the highest average
 * and never drop below the spike width.
 */
@Composable
fun AudioWaveform(
    modifier: Modifier = Modifier,
    waveformBrush: Brush = SolidColor(Color.White),
    progressBrush: Brush = SolidColor(Color.Blue),
    waveformAlignment: WaveformAlignment = WaveformAlignment.Center,
    spikeWidth: Dp = 3.dp,
    spikeRadius: Dp = 2.dp,
    spikePadding: Dp = 1.dp,
    progress: Float = 0F,
    amplitudes: List<Int>,
    onProgressChange: (Float) -> Unit
) {
    val onChange = rememberUpdatedState(onProgressChange)
    Canvas(
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures { onChange.value((it.x / size.width).coerceIn(0f, 1f)) }
            }
            .pointerInput(Unit) {
                detectHorizontalDragGestures { change, _ ->
                    onChange.value((change.position.x / size.width).coerceIn(0f, 1f))
                }
            }
    ) {
        val spikeStep = (spikeWidth + spikePadding).toPx()
        val spikeCount = (size.width / spikeStep).toInt()
        if (spikeCount <= 0 || amplitudes.isEmpty()) return@Canvas
        // Each spike is the average of its share of the amplitudes.
        val spikes = List(spikeCount) { i ->
            val from = i * amplitudes.size / spikeCount
            val to = maxOf(from + 1, (i + 1) * amplitudes.size / spikeCount).coerceAtMost(amplitudes.size)
            amplitudes.subList(from, to).average().toFloat()
        }
        val highest = spikes.maxOrNull()?.takeIf { it > 0f } ?: 1f
        val width = spikeWidth.toPx()
        val radius = CornerRadius(spikeRadius.toPx(), spikeRadius.toPx())
        val progressX = size.width * progress.coerceIn(0f, 1f)
        spikes.forEachIndexed { i, amplitude ->
            val height = (amplitude / highest * size.height).coerceIn(width, size.height)
            val top = when (waveformAlignment) {
                WaveformAlignment.Top -> 0f
                WaveformAlignment.Center -> (size.height - height) / 2
                WaveformAlignment.Bottom -> size.height - height
            }
            val left = i * spikeStep
            listOf(progressBrush to (0f to progressX), waveformBrush to (progressX to size.width))
                .forEach { (brush, range) ->
                    clipRect(left = range.first, right = range.second) {
                        drawRoundRect(brush, Offset(left, top), Size(width, height), radius)
                    }
                }
        }
    }
}
