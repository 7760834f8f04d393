/*
 * Lays out the action row beneath a tip preview, with the like and action buttons grouped on the
 * left and the formatted impressions count on the right, all fed from one SolmeLinState. The
 * ColumnScope receiver means it can only be called inside a Column's content. onPrimaryClick
 * reaches the like button and onSecondaryClick reaches the action button.
 */
package app.ui.tippreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.SolmeLinState
import app.tip.status.formatCount

@Composable
fun ColumnScope.TipPreviewButtons(
    state: SolmeLinState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {}
)  {
    // SpaceBetween with two children pushes the button group to the start and the impressions text
    // to the end. The two padding calls add 16dp on each side and 8dp on top.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row {
            TipLikeButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                state = state,
                onClick = onPrimaryClick
            )
            Spacer(modifier = Modifier.width(8.dp))
            TipActionButton (
                modifier = Modifier.align(Alignment.CenterVertically),
                state = state,
                onClick = onSecondaryClick
            )
        }
        TipPreviewImpressionsText(
            text = formatCount(state.getImpressionsCount()),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}
