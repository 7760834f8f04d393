/*
 * Builds a feed preview card from one SolmeLinState and a set of click callbacks. A black
 * clickable column holds a gradient rounded box with an info row, a forecast block with confidence
 * and an optional bookie button, a bookie label, and an analysis section; action buttons sit below
 * the box. Two state flags, isHighlightHidden and isShowBookieButton, choose between border and
 * corner-clipping variants. Each callback is passed on to child composables unchanged, and nothing
 * is remembered here, so the card redraws purely from the state it receives.
 */
package app.feed

import analysis.TipPreviewAnalysis
import Pa.SolmeLinPreviewRalrivioInfo
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.theme.ThemeColors
import app.ui.tippreview.TipPreviewButtons
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.tip.preview.TipPreviewBookie
import compose.tip.preview.TipPreviewBookieButton
import compose.tip.preview.TipPreviewConfidence
import compose.tip.preview.renderForecastList

/**
 * Every callback defaults to a no-op and both audio helpers default to null, so a caller can
 * render the card without wiring any interaction or playback.
 */
@Composable
fun SolmeLinViewContent(
    state: SolmeLinState,
    soundPlayer: SoundPlayer? = null,
    waveformExtractor: WaveformExtractor? = null,
    onTipClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    onBookieClick: () -> Unit = {},
    onQuaternaryClick: () -> Unit = {},
    onTertiaryClick: () -> Unit = {},
    onDefaultPrimaryClick: () -> Unit = {},
    onWriteClick: () -> Unit = {},
    onPublishClick: () -> Unit = {}
) {
    // Because clickable comes before padding in the chain, the 16dp bottom padding is inside the
    // tappable area that fires onTipClick.
    Column(Modifier
        .fillMaxWidth()
        .background(Color.Black)
        .clickable { onTipClick() }
        .padding(bottom = 16.dp)) {
        // The gradient is drawn in the rounded 12dp shape before the vertical padding, so it fills
        // the padded area as well.
        Box(
            Modifier
                .fillMaxWidth()
                .background(state.bgBrush, RoundedCornerShape(12.dp))
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(Modifier.fillMaxWidth()) {
                SolmeLinPreviewRalrivioInfo(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    state,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                    onTertiaryClick = onTertiaryClick,
                    onQuaternaryClick = onQuaternaryClick
                )

                Spacer(Modifier.height(16.dp))

                // With the highlight shown, only the 3dp padding insets the content, and the black
                // inner border is drawn on top of the content's outer 3dp. When hidden, the plain
                // Modifier adds no border or inset.
                Column(Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .then(
                        // Themed outer ring, a 3dp gap and a black inner ring
                        if (!state.isHighlightHidden) {
                            Modifier
                                .border(3.dp, ThemeColors.highlightBorder, RoundedCornerShape(8.dp))
                                .padding(3.dp)
                                .border(3.dp, Color.Black, RoundedCornerShape(8.dp))
                        } else {
                            Modifier
                        }
                    )
                ) {
                    renderForecastList(state, onTipClick)

                    // When no bookie button follows, the confidence row is the last child, so it
                    // takes the 8dp bottom rounding that matches the border shape; otherwise the
                    // button carries that rounding.
                    TipPreviewConfidence(
                        state.confidence,
                        state.rateString,
                        state.stakeString,
                        Modifier
                            .fillMaxWidth()
                            .then(
                                if (!state.isShowBookieButton) {
                                    Modifier.clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                                } else {
                                    Modifier
                                }
                            )
                    )
                    // Both checks must pass. If the flag is set but bookieButton is null, neither
                    // the button nor the bookie label below is shown.
                    if (state.isShowBookieButton && state.bookieButton != null) {
                        TipPreviewBookieButton(
                            state.bookieButton!!,
                            Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                                .clickable { onBookieClick() })
                    }
                }
                // The label sits outside the bordered column, centred in the card, and appears
                // only in the case where the button is not used.
                if (!state.isShowBookieButton) {
                    TipPreviewBookie(
                        state.bookie,
                        Modifier.align(alignment = Alignment.CenterHorizontally)
                    )
                }

                Spacer(Modifier.height(16.dp))

                // soundPlayer and waveformExtractor may still be null here and are passed on as
                // they are.
                TipPreviewAnalysis(
                    state,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    soundPlayer, waveformExtractor,
                    onWriteClick, onPublishClick
                )
            }
        }

        // The qualified receiver places these buttons in the outer black Column, below the
        // gradient Box rather than inside it. Its primary action is onDefaultPrimaryClick, not the
        // ralrivio row's onPrimaryClick.
        this@Column.TipPreviewButtons(
            state,
            onPrimaryClick = onDefaultPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
