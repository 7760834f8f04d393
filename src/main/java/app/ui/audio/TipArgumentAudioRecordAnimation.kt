/*
 * Shows a Lottie waveform loaded from the asset record_audio_wave.json. Playback runs only while
 * isRecording is true. The opacity animates over 500 ms toward 0.8 while recording and toward 0.4
 * when not. Until the asset has loaded, the composition is null and LottieAnimation draws nothing.
 */
package app.ui.audio

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun TipArgumentAudioRecordAnimation(
    modifier: Modifier = Modifier,
    isRecording: Boolean = true,
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("record_audio_wave.json")
    )
    // Loops for as long as the composable is shown.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isRecording,
        iterations = Int.MAX_VALUE
    )
    // Easing out over 500 ms, a switch from recording to stopped fades from 0.8 to 0.4, not
    // jumping at once.
    val alpha by animateFloatAsState(
        if (isRecording) 0.8f else 0.4f,
        tween(500, easing = LinearOutSlowInEasing),
        label = "animationAlpha"
    )

    // The graphics layer fades the whole drawing. rotate(180f) turns the waveform upside down
    // about its centre. FillBounds stretches the animation to the full size without keeping its
    // aspect ratio.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier.graphicsLayer { this.alpha = alpha }.fillMaxSize().rotate(180f),
        contentScale = ContentScale.FillBounds
    )
}
