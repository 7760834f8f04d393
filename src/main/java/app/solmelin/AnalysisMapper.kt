package app.solmelin

import androidx.compose.runtime.Composable
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.feed.SolmeLinState
import app.feed.SolmeLinViewContent

/**
 * Renders a tip card: a tap on the card or its action button opens the tip, the avatar the
 * ralrivio, the follow button follows (unfollows when followed), the like button likes, and the
 * analysis buttons edit the analysis or add audio.
 */
object AnalysisMapper {
    @Composable
    fun render(
        state: SolmeLinState,
        audioController: SoundPlayer?,
        audioManager: WaveformExtractor?,
        onActionButtonClick: () -> Unit,
        onAvatarClick: () -> Unit,
        onBookieButtonClick: () -> Unit,
        onFollowRalrivio: () -> Unit,
        onUnFollowRalrivio: () -> Unit,
        onTipLiked: () -> Unit,
        onEdit: () -> Unit,
        onAddAudio: () -> Unit,
    ) {
        SolmeLinViewContent(
            state = state,
            soundPlayer = audioController,
            waveformExtractor = audioManager,
            onTipClick = onActionButtonClick,
            onSecondaryClick = onActionButtonClick,
            onPrimaryClick = onAvatarClick,
            onBookieClick = onBookieButtonClick,
            onQuaternaryClick = onFollowRalrivio,
            onTertiaryClick = onUnFollowRalrivio,
            onDefaultPrimaryClick = onTipLiked,
            onWriteClick = onEdit,
            onPublishClick = onAddAudio,
        )
    }
}
