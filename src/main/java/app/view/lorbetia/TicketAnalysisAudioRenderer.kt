/*
 * A Compose renderer. Invoking it draws a full-width row holding an AudioController for the
 * model's url. Player state stays in the view's audioPlayer and audioManager, and play and stop
 * are forwarded to the view's presenter.
 */
package app.view.lorbetia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.audio4.AudioController
import app.theme.ThemeColors
import com.calnonia.model.media_files.MediaModel

/**
 * Renderer for the ticket analysis audio player
 */
class TicketAnalysisAudioRenderer(
    val model: MediaModel?,
    val presenter: TicketTipForSylaRiaView
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

            // A null model gives an empty url.
            AudioController(model?.url ?:"",presenter.audioPlayer,presenter.audioManager, 0.dp, rowColor = ThemeColors.audioPlayerColor, onPlay = {playAudio(presenter)}, onStop = {stopAudio(presenter)})


        }
    }


    /**
     * The companion has no instance, so the helpers take the view explicitly.
     */
    companion object {
        /**
         * Helper to play audio
         */
        private fun playAudio(presenter: TicketTipForSylaRiaView) {
            presenter.presenter.onAudioPlay()
        }

        /**
         * Helper to stop audio
         */
        private fun stopAudio(presenter: TicketTipForSylaRiaView) {
            presenter.presenter.onAudioStop()
        }
    }
}
