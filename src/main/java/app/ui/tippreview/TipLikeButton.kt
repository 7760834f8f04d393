/*
 * Renders the like pill: a tinted icon or a running like animation, followed by the like count,
 * inside a 36dp-high rounded button. Every visual choice comes from SolmeLinState. isLikedState()
 * switches the fill, border and icon tint, isLiking() swaps the static icon for TipLikeAnimation,
 * and getLikesCount() supplies the number. Taps go straight to onClick, and the remembered
 * interaction source feeds the likeRipple indication.
 */
package app.ui.tippreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.feed.SolmeLinState
import app.theme.ThemeColors

@Composable
fun TipLikeButton(
    modifier: Modifier = Modifier,
    state: SolmeLinState,
    onClick: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    // In the liked state the pill is filled with likedBackground and has no border (0dp,
    // transparent). Otherwise it is transparent with a 2dp outline border, so the two looks never
    // combine.
    val backgroundColor =
        if (state.isLikedState()) ThemeColors.likedBackground
        else Color.Transparent
    val borderWidth =
        if (state.isLikedState()) 0.dp
        else 2.dp
    val borderColor =
        if (state.isLikedState()) Color.Transparent
        else ThemeColors.outline
    // The border comes before the background in the modifier chain, so the border is drawn over
    // the filled background rather than hidden beneath it.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .border(borderWidth, borderColor, RoundedCornerShape(18.dp))
            .background(backgroundColor)
            .indication(interactionSource, ripple(color = ThemeColors.likeRipple))
            .padding(horizontal = 16.dp),
        interactionSource = interactionSource
    ) {
        // While a like is in progress, the animation replaces the icon. liked is passed
        // isLiking(), which is true in this branch, so the animation plays.
        if (state.isLiking()) {
            TipLikeAnimation(
                modifier = Modifier.align(Alignment.CenterVertically),
                liked = state.isLiking()
            )
        } else {
            // The icon is tinted white when not liked and likedIcon when liked.
            val iconTint =
                if (state.isLikedState()) ColorFilter.tint(ThemeColors.likedIcon)
                else ColorFilter.tint(Color.White)
            Image(
                painter = painterResource(R.drawable.ic_like),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).size(16.dp),
                contentScale = ContentScale.Fit,
                colorFilter = iconTint
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The count is shown through plain string interpolation with no count formatting, unlike
        // the impressions figure in TipPreviewButtons.
        Text(
            text = "${state.getLikesCount()}",
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}
