package audioplayer

import androidx.compose.runtime.Composable
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.audio4.AudioController

/** A recorded file with its waveform and a play/pause control (see [AudioController]). */
@Composable
fun AudioWaveformPlayer(
    fileName: String?,
    player: SoundPlayer?,
    waveform: WaveformExtractor?,
    onPlay: () -> Unit,
    onPause: () -> Unit,
) = AudioController(audioPath = fileName, player = player, extractor = waveform, onPlay = onPlay, onStop = onPause)
