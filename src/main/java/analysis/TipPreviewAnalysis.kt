/*
 * Renders the analysis section of a tip preview, choosing one of five layouts from flags on
 * SolmeLinState. An owner whose tip has not started gets buttons that report back through
 * onWriteClick and onPublishClick. Everyone else gets read-only audio and text. The player and
 * extractor are only forwarded to AudioController.
 */
package analysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.audio4.AudioController
import app.feed.SolmeLinState
import app.theme.ThemeColors

@Composable
fun TipPreviewAnalysis(
    state: SolmeLinState,
    modifier: Modifier = Modifier,
    soundPlayer: SoundPlayer? = null,
    waveformExtractor: WaveformExtractor? = null,
    onWriteClick: () -> Unit = {},
    onPublishClick: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // Branches are tried in order and only the first match renders, so the owner cases must
        // stay above the general hasAudio and hasAnalysis cases. For example, isOwned=true,
        // isStarted=true and hasAudio=true skips all three owner branches and reaches the
        // read-only player below. If no branch matches, the Column stays empty.
        when {
            // Owner with nothing posted yet, as decided by shouldShowAddAnalysis: both ways to add
            // content are offered, with no text or player.
            state.isOwned && !state.isStarted && state.shouldShowAddAnalysis() -> {
                TipPreviewAnalysisTitle()
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TipPreviewAnalysisPublishAudio(onClick = onPublishClick)
                    TipPreviewAnalysisWriteAnalysis(onClick = onWriteClick)
                }
            }

            // Checked before hasAnalysis, so an owner with both audio and text sees this layout,
            // with an edit button but no publish-audio button.
            state.isOwned && state.hasAudio && !state.isStarted -> {
                TipPreviewAnalysisTitle()
                val audioMedia = state.audioMedia
                // hasAudio alone does not ensure playable media: the player appears only when
                // audioMedia exists and isAudio is true.
                if (audioMedia?.isAudio == true) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // A null url reaches the player as an empty string. Only this owner branch
                    // passes the tip id as parentObjectId.
                    AudioController(
                        audioUrl = audioMedia.url.orEmpty(),
                        soundPlayer = soundPlayer,
                        waveformExtractor = waveformExtractor,
                        verticalPadding = 0.dp,
                        waveformColor = ThemeColors.audioWaveformColor(),
                        parentObjectId = state.tip?.id,
                        onAudioPlay = {},
                        onAudioStop = {},
                    )
                }
                if (state.analysis.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Shows the raw string through Compose Text rather than
                    // TipPreviewAnalysisText, capped at six lines with an ellipsis.
                    Text(
                        text = state.analysis,
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 6,
                        style = TextStyle(
                            color = ThemeColors.analysisTextColor(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 20.sp,
                        ),
                    )
                }
                // The edit button is hidden when neither text nor a player was rendered above.
                if (state.analysis.isNotEmpty() || audioMedia?.isAudio == true) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        TipPreviewAnalysisEditAnalysis(onClick = onWriteClick)
                    }
                }
            }

            // Reached only when hasAudio is false, so publishing audio is still offered beside
            // editing.
            state.isOwned && state.hasAnalysis && !state.isStarted -> {
                TipPreviewAnalysisTitle()
                Spacer(modifier = Modifier.height(16.dp))
                TipPreviewAnalysisText(analysis = state.analysis)
                Spacer(modifier = Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TipPreviewAnalysisPublishAudio(onClick = onPublishClick)
                    TipPreviewAnalysisEditAnalysis(onClick = onWriteClick)
                }
            }

            // Viewer, or owner after start: same player and text as the owner audio branch, but no
            // buttons and no parentObjectId.
            state.hasAudio -> {
                TipPreviewAnalysisTitle()
                val audioMedia = state.audioMedia
                if (audioMedia?.isAudio == true) {
                    Spacer(modifier = Modifier.height(16.dp))
                    AudioController(
                        audioUrl = audioMedia.url.orEmpty(),
                        soundPlayer = soundPlayer,
                        waveformExtractor = waveformExtractor,
                        verticalPadding = 0.dp,
                        waveformColor = ThemeColors.audioWaveformColor(),
                        onAudioPlay = {},
                        onAudioStop = {},
                    )
                }
                if (state.analysis.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    TipPreviewAnalysisText(analysis = state.analysis)
                }
            }

            // When isArgumented is true this renders even if analysis is empty, leaving a title
            // over an empty text view.
            state.isArgumented || state.hasAnalysis -> {
                TipPreviewAnalysisTitle()
                Spacer(modifier = Modifier.height(16.dp))
                TipPreviewAnalysisText(analysis = state.analysis)
            }
        }
    }
}

/**
 * Edit and write share the ic_edit icon and differ only in label. All three wrappers delegate to
 * TipPreviewAnalysisButton.
 */
@Composable
fun TipPreviewAnalysisEditAnalysis(onClick: () -> Unit) {
    TipPreviewAnalysisButton(R.string.edit_analysis, R.drawable.ic_edit, onClick)
}

@Composable
fun TipPreviewAnalysisPublishAudio(onClick: () -> Unit) {
    TipPreviewAnalysisButton(R.string.publish_audio, R.drawable.ic_audio, onClick)
}

@Composable
fun TipPreviewAnalysisWriteAnalysis(onClick: () -> Unit) {
    TipPreviewAnalysisButton(R.string.write_analysis, R.drawable.ic_edit, onClick)
}
