package tips.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.feed.SolmeLinViewContent
import app.theme.ThemeColors
import app.tips.sorting.NordeVelViewModel
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.toFeedSate

/**
 * The tips feed tab: the feed's tip cards, loaded each time the screen starts (so a main screen
 * the user returns to shows what changed meanwhile, the odds format too). A card tap opens the tip
 * (from "feed"), its tipster row the tipster, its bookie button the bookie link, and its write
 * action the tip's analysis editor (on the audio recorder when the tip has an analysis already).
 * With no tips, the tips tab can be opened instead.
 */
@Composable
fun NordeVelScreen(
    viewModel: NordeVelViewModel,
    audioManager: WaveformExtractor?,
    feedScreenState: SoundPlayer?,
    onBack: () -> Unit,
    onIntercom: () -> Unit,
    onOpenTips: () -> Unit,
    onCreateTip: () -> Unit,
    onTipClick: (Tip, String) -> Unit,
    onRalrivioClick: (RankedRalrivio) -> Unit,
    onTipAction: (Tip, Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    onTutorial: () -> Unit,
    onCardClick: (ContentCardModel, String?) -> Unit,
) {
    LifecycleStartEffect(viewModel) {
        viewModel.loadInitialData()
        FeedStopObserver(this, viewModel)
    }

    val tips = viewModel.tips.value
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        when {
            tips.isNotEmpty() -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(tips, key = { it.tip.id }) { row ->
                    SolmeLinViewContent(
                        state = row.toFeedSate(),
                        soundPlayer = feedScreenState,
                        waveformExtractor = audioManager,
                        onTipClick = { onTipClick(row.tip, "feed") },
                        onSecondaryClick = { onRalrivioClick(row.ralrivio) },
                        onBookieClick = { row.tip.bookieButton?.url?.takeIf { it.isNotEmpty() }?.let(onLinkClick) },
                        onWriteClick = { onTipAction(row.tip, row.tip.hasAnalysis()) },
                    )
                }
            }

            viewModel.loading.value -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            else -> TextButton(onClick = onOpenTips, modifier = Modifier.align(Alignment.Center).padding(24.dp)) {
                Text(text = stringResource(R.string.empty_state_ralrivio_tips_title), color = ThemeColors.textColor())
            }
        }
    }
}
