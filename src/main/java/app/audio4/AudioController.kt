/*
 * Renders a playback row for one audio path: a button, a waveform and a time label, all driven by
 * one remembered AudioControllerState. A click stops playback if it is running. Otherwise, on the
 * first click it extracts amplitudes and duration on an IO coroutine and then starts playing, and
 * later clicks start playing at once. Starting asks the player to play, then launches a coroutine
 * that advances waveform progress and timer every 100 ms. Stopping, from the button or from the
 * player's completion callback, cancels that coroutine, releases the player and resets progress
 * and timer.
 */
package app.audio4

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.res.Drawables.IMAGES_PLAY
import app.res.Drawables.VR
import app.theme.ColorTokenDefaults
import app.theme.ThemeColors
import app.tip.status.formatMinutesSeconds
import com.linc.audiowaveform.AudioWaveform
import com.linc.audiowaveform.model.WaveformAlignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AudioController(
    audioPath: String? = null,
    player: SoundPlayer? = null,
    extractor: WaveformExtractor? = null,
    horizontalPadding: Dp = 16.dp,
    rowColor: Color = ColorTokenDefaults.surfaceColor(),
    iconTint: Color = ThemeColors.contentColor(),
    idleColor: Color = ThemeColors.contentColor(),
    waveformBackground: Color = ColorTokenDefaults.surfaceColor(),
    cacheKey: String = "",
    onPlay: () -> Unit = {},
    onStop: () -> Unit = {},
) {
    // Coroutines launched here belong to the composition and are cancelled when this composable
    // leaves it.
    val scope = rememberCoroutineScope()
    // Holds the single progress-ticking coroutine, so a new start or a stop can cancel the
    // previous one.
    var job by remember { mutableStateOf<Job?>(null) }
    // Every change goes through copy() so that the new state object triggers recomposition of the
    // button, waveform and label.
    var state by remember { mutableStateOf(AudioControllerState()) }

    // Sets innerPlaying to true before startPlaying launches its loop, because that loop runs only
    // while innerPlaying is true.
    fun resetPlayback() {
        // Without a path or player, playback is skipped but the state still switches to playing,
        // so the timer runs.
        if (audioPath != null && player != null) {
            player.play(audioPath)
        }

        state = state.copy(
            innerPlaying = true,
            timer = 0,
            waveformProgress = 0f,
            loading = false
        )
    }

    // Cancels the ticking job first so it cannot write progress after the reset below. Setting
    // innerPlaying to false would also end its loop.
    fun stopPlayback() {
        job?.cancel()
        player?.release()
        onStop()

        state = state.copy(
            innerPlaying = false,
            timer = 0,
            waveformProgress = 0f,
            loading = false
        )
    }
    // Registered from the composable body, so each recomposition sets it again with the current
    // closures. When the player finishes, the row returns to idle through stopPlayback.
    player?.setOnCompletion {
        stopPlayback()
        Log.d("AudioController", "onReplayComplete " + state.waveformProgress)
    }
    fun startPlaying() {
        resetPlayback()
        job?.cancel()
        // Cancelling the old job before this launch means at most one loop updates state at a
        // time.
        job = scope.launch {
            if (state.duration > 0) {
                // Spreads progress over 100 ms ticks. For example, a duration of 5000 gives times
                // = 50 and increment = 0.02, so progress reaches about 1 after 50 ticks while the
                // timer reaches 5000.
                val times = state.duration.toInt() / 100
                val increment = 1f / times
                Log.d("AudioController", "times: $times")
                Log.d("AudioController", "increments: $increment")
                // The loop ends when progress exceeds 1 or when stopPlayback clears innerPlaying.
                while (state.waveformProgress <= 1f && state.innerPlaying) {
                    delay(100)
                    Log.d("AudioController", "$this - Progress: ${state.waveformProgress}")
                    state = state.copy(
                        waveformProgress = state.waveformProgress + increment,
                        timer = state.timer + 100
                    )

                }
            } else {
                while (state.waveformProgress <= 1f && state.innerPlaying) {
                    delay(100)
                    // Here duration is not positive, so the increment equals the current progress.
                    // Starting from 0 after a reset, progress stays 0 and only the timer advances
                    // until playback stops.
                    val progressIncrement = if (state.duration > 0) (state.waveformProgress + 1f) / state.duration else state.waveformProgress
                    Log.d("AudioController", "Progress: $progressIncrement")
                    state = state.copy(
                        waveformProgress = state.waveformProgress + progressIncrement,
                        timer = state.timer + 100
                    )
                }
            }
            // Returning progress to 0 puts the waveform back in idle colours.
            state = state.copy(waveformProgress = 0f)
        }
        // This is called right after the job is launched, not when playback ends.
        onPlay()
    }

    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(56.dp)
            .background(rowColor, RoundedCornerShape(4.dp))
            .padding(10.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(
            onClick = {

                if (state.innerPlaying) {
                    stopPlayback()
                } else {

                    // When amplitudes already exist, the else-if branch below starts playback
                    // directly. While loading, neither branch runs, so extra clicks are ignored.
                    if (!state.loading && state.amplitudesToUse.isEmpty()) {
                        // Amplitudes are extracted once before the first playback
                        if (extractor != null && audioPath != null && audioPath.isNotEmpty()) {
                            // Loading is set before the IO launch so the button shows the spinner
                            // and further clicks do nothing.
                            state = state.copy(
                                loading = true,
                            )

                            // Extraction runs off the main thread. The callback stores amplitudes
                            // and duration, then starts playback, which clears loading.
                            scope.launch(Dispatchers.IO) {
                                extractor.extractAmplitudes(audioPath, cacheKey ?: "") { amps, d ->
                                    Log.d("AudioController", "duration: $d")

                                    state = state.copy(
                                        amplitudesToUse = amps,
                                        duration = d,
                                    )
                                    startPlaying()
                                }
                            }
                        } else {
                            // Without an extractor or path there is no duration, so playback
                            // starts in the branch of startPlaying that handles a duration that is
                            // not positive.
                            startPlaying()
                        }
                    } else if (!state.loading) {
                        startPlaying()
                    }
                }

            },
            modifier = Modifier
                .align(Alignment.CenterVertically)
        ) {
            // The icon follows the state: a spinner while loading, then innerPlaying picks between
            // the two drawables.
            if (state.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = iconTint,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant
                )
            } else if (state.innerPlaying) {
                Icon(
                    painter = painterResource(id = VR),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint
                )
            } else {
                Icon(
                    painter = painterResource(id = IMAGES_PLAY),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = iconTint
                )
            }
        }

        // This is the only weighted child, so it takes the width left after the button, the spacer
        // and the text.
        Box(
            modifier = Modifier
                .weight(3F)
                .background(
                    waveformBackground,
                    RoundedCornerShape(8.dp)
                )
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.Center
        ) {

            // The fake amplitudes are drawn until extraction fills amplitudesToUse. The empty
            // onProgressChange means dragging on the waveform does not seek.
            AudioWaveform(
                modifier = Modifier
                    .height(36.dp)
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                waveformBrush = SolidColor(if (state.waveformProgress == 0f) idleColor else ColorTokenDefaults.mutedColor()),
                progressBrush = SolidColor(if (state.waveformProgress == 0f) idleColor else ThemeColors.accentColor()),
                waveformAlignment = WaveformAlignment.Bottom,
                spikeWidth = 4.dp,
                spikePadding = 4.dp,
                spikeRadius = 4.dp,
                progress = state.waveformProgress,
                amplitudes = if (state.amplitudesToUse.isEmpty()) state.fakeAmplitudes else state.amplitudesToUse,
                onProgressChange = { }
            )
        }

        Spacer(modifier = Modifier.width(22.dp))
        // While playing, this shows the elapsed timer; otherwise it shows the total duration. Both
        // values go through the same formatter.
        Text(

            text = formatMinutesSeconds(if (state.innerPlaying) { state.timer } else { state.duration }),
            modifier = Modifier
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = iconTint,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                letterSpacing = 0.04.em,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            )
        )
    }
}
