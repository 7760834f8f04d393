/*
 * Draws one bookie chip in the horizontal filter row, and separately lays out a banner item for a
 * lazy list. BookieItemContent looks up the bundle at an index and compares bookie ids with
 * selectedBundle to choose the chip's colors, then passes onClick straight to BookieFilterElement.
 * renderItem stacks an optional title, a banner whose height follows the model's ratio, and
 * spacers, and turns banner clicks into OnBannerClick events.
 */
package tips.feed.ui

import androidx.compose.runtime.Composable
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import nordevel.ui.components.BookieFilterElement
import app.navigation.NordeVelEvent
import app.theme.ColorTokenDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.ui.BannerViewComposable
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel

internal class BookieItemContent(
    private val bundles: List<NordeVelBookieBundle>,
    private val selectedBundle: NordeVelBookieBundle?,
    private val onClick: (NordeVelEvent) -> Unit
) {
    @Composable
    fun invoke(index: Int) {
        // index must lie within bundles, or the lookup throws IndexOutOfBoundsException.
        val bundle = bundles[index]
        // When selectedBundle is null the safe calls give null, so this is false unless
        // bundle.bookie.id is itself null.
        val selected = bundle.bookie.id == selectedBundle?.bookie?.id
        // A selected chip gets the selected background with a border in the normal background
        // color, and an unselected chip gets a transparent border.
        BookieFilterElement(
            backgroundColor = if (selected) ColorTokenDefaults.selectedBackground() else ColorTokenDefaults.background(),
            borderColor = if (selected) ColorTokenDefaults.background() else Color.Transparent,
            onAction = onClick,
            bookieBundle = bundle
        )
    }
}

@Composable
private fun LazyItemScope.renderItem(
    bundle: NordeVelBookieBundle?,
    model: ContentCardModel,
    onEvent: (NordeVelEvent) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // The bundle only decides whether the title and its top spacer appear. Nothing else in it
        // is read here.
        if (bundle != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.tips_feed_title_sticky_topic),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    letterSpacing = 0.04.sp,
                    lineHeight = 18.sp
                )
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(model.validRatioComposable())
        ) {
            BannerViewComposable(
                model,
                null,
                null,
                null,
                onClick = remember(onEvent) {
                    { card, label -> onEvent(NordeVelEvent.OnBannerClick(card, label)) }
                }
            )
        }
        Spacer(modifier = Modifier.height(34.dp))
    }
}
