package app.audio4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor

/** AudioController under the argument names the analysis editor passes. */
@Composable
fun AudioController(
    audioUrl: String?,
    soundPlayer: SoundPlayer?,
    audioManager: WaveformExtractor?,
    onStart: () -> Unit = {},
    onStop: () -> Unit = {},
) = AudioController(audioPath = audioUrl, player = soundPlayer, extractor = audioManager, onPlay = onStart, onStop = onStop)

/**
 * AudioController under the argument names the tip detail passes: the row in secondaryColor, the
 * waveform track in secondaryColorAlt, the played part in primaryColor, the play icon in
 * playerIconColor; channelAvatar keys the cached waveform.
 */
@Composable
fun AudioController(
    audioUrl: String?,
    soundPlayer: SoundPlayer?,
    waveformExtractor: WaveformExtractor?,
    secondaryColor: Color,
    secondaryColorAlt: Color,
    primaryColor: Color,
    playerIconColor: Color,
    channelAvatar: String?,
    onPlayerPlay: () -> Unit = {},
    onPlayerStop: () -> Unit = {},
) = AudioController(
    audioPath = audioUrl,
    player = soundPlayer,
    extractor = waveformExtractor,
    rowColor = secondaryColor,
    waveformBackground = secondaryColorAlt,
    idleColor = primaryColor,
    iconTint = playerIconColor,
    cacheKey = channelAvatar.orEmpty(),
    onPlay = onPlayerPlay,
    onStop = onPlayerStop,
)

/**
 * AudioController under the argument names the tip preview's analysis passes: the waveform in
 * waveformColor before playback, verticalPadding above and below, parentObjectId keys the cached
 * waveform.
 */
@Composable
fun AudioController(
    audioUrl: String?,
    soundPlayer: SoundPlayer?,
    waveformExtractor: WaveformExtractor?,
    verticalPadding: Dp,
    waveformColor: Color,
    parentObjectId: String? = null,
    onAudioPlay: () -> Unit = {},
    onAudioStop: () -> Unit = {},
) = Box(Modifier.padding(vertical = verticalPadding)) {
    AudioController(
        audioPath = audioUrl,
        player = soundPlayer,
        extractor = waveformExtractor,
        idleColor = waveformColor,
        cacheKey = parentObjectId.orEmpty(),
        onPlay = onAudioPlay,
        onStop = onAudioStop,
    )
}
