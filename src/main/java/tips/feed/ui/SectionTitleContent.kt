/*
 * Shows one bold white title line above a lazy list section, picking its text from a bookie
 * bundle, else a selected sport, else a plain fallback.
 */
package tips.feed.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.TipListState
import com.calnonia.R
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle

@Composable
private fun LazyItemScope.renderTitle(
    bundle: NordeVelBookieBundle?,
    state: TipListState.Content
) {
    // Branches are tried in order, so a bundle wins even when a sport is also selected; e.g. a
    // bundle with count 5 fills the count string with its bookie's name and 5.
    val titleTextValue = when {
        bundle != null -> stringResource(
            R.string.tips_feed_title_tips_count,
            bundle.bookie.name,
            bundle.count
        )

        // Reached only with no bundle; the sport's name and count fill the same string.
        state.bookieFilterState.sportSelected != null -> stringResource(
            R.string.tips_feed_title_tips_count,
            state.bookieFilterState.sportSelected.sport.name,
            state.bookieFilterState.sportSelected.count
        )

        else -> {
            // With neither set, the title carries no count.
            stringResource(R.string.tips_feed_title_tips_list)
        }
    }
    Text(
        text = titleTextValue,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp),
        style = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            letterSpacing = 0.04.sp,
            lineHeight = 18.sp
        ),
    )
}
