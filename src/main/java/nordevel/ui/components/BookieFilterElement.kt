/*
 * Draws a pill-shaped, clickable chip for one bookie, showing the small logo in a circle, then the
 * bundle's count and an arrow icon. The caller supplies the border and background colours. A tap
 * goes through a remembered lambda to dispatchBookieClick. That function wraps the bundle in
 * NordeVelEvent.OnBookieSelected and hands it to onAction, so the caller decides what selection
 * does.
 */
package nordevel.ui.components

import com.calnonia.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle
import app.navigation.NordeVelEvent
import app.theme.ColorTokenDefaults

@Suppress("ComplexCondition", "LongMethod")
@Composable
fun BookieFilterElement(
    borderColor: Color,
    backgroundColor: Color,
    onAction: (NordeVelEvent) -> Unit,
    bookieBundle: NordeVelBookieBundle
) {
    // Keyed on both inputs, so recompositions reuse the same lambda while they are unchanged. A
    // new onAction or bundle builds a new lambda, so a tap never sends an outdated bundle.
    val onClick = remember(onAction, bookieBundle) {
        {
            dispatchBookieClick(onAction, bookieBundle)
        }
    }
    // With a 52dp height, the 26dp corner radius is exactly half, so both ends are fully round.
    // Clip comes first so the background and ripple stay inside the pill. Clickable sits before
    // padding, so the 8dp side padding is part of the touch area.
    Row(
        modifier = Modifier
            .height(52.dp)
            .clip(RoundedCornerShape(26.dp))
            .border(1.dp, borderColor, RoundedCornerShape(26.dp))
            .background(color = backgroundColor)
            .clickable(onClick = onClick)
            .padding(start = 8.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The logo loads asynchronously from smallLogo and is cropped to fill a 35dp circle. The
        // chipContainer background shows behind it wherever no image is drawn. A null
        // contentDescription leaves it out of accessibility announcements.
        AsyncImage(
            model = bookieBundle.bookie.smallLogo,
            contentDescription = null,
            modifier = Modifier
                .size(35.dp)
                .align(Alignment.CenterVertically)
                .clip(CircleShape)
                .background(ColorTokenDefaults.chipContainer()),
            contentScale = ContentScale.Crop,
        )

        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The count is printed as-is through a string template. The 0.03em letter spacing
            // scales with the 12sp font, giving about 0.36sp.
            Text(
                text = "${bookieBundle.count}",
                style = TextStyle(
                    color = ColorTokenDefaults.countColor(),
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                    fontWeight = FontWeight(500),
                    letterSpacing = 0.03.em
                )
            )
            Spacer(modifier = Modifier.width(2.dp))

            // With no tint given, Icon takes the current LocalContentColor. Like the logo, it is
            // decorative for accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_nordevel_bookie_list_arrow),
                modifier = Modifier.size(12.dp),
                contentDescription = null
            )
        }
    }
}

/**
 * Only wraps the bundle in OnBookieSelected and forwards it, so the full bundle reaches onAction,
 * not just its bookie.
 */
private fun dispatchBookieClick(
    onAction: (NordeVelEvent) -> Unit,
    bundle: NordeVelBookieBundle
) {
    onAction(NordeVelEvent.OnBookieSelected(bundle))
}
