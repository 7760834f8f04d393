/*
 * Renders a pill-shaped black button with a bold white label whose wording depends on the feed
 * state, and passes taps to the caller's onClick. The label is picked from one of two string
 * resources on each composition. One remembered interaction source links the button's press events
 * to an outline-colored ripple.
 */
package app.ui.tippreview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.feed.SolmeLinState
import app.theme.ThemeColors

@Composable
fun TipActionButton(
    modifier: Modifier = Modifier,
    state: SolmeLinState,
    onClick: () -> Unit = {}
) {
    // Remembered so the same source survives recomposition. It is passed both to the indication
    // modifier and to TextButton, so presses that the button emits drive the outline-colored
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Only isBtActionArgumented() decides the label: true selects tip_action_argumented and false
    // selects tip_action_default.
    val text = if (state.isBtActionArgumented())
        stringResource(
            R.string.tip_action_argumented
        )
    else
        stringResource(
            R.string.tip_action_default
        )
    // A height of 36dp with an 18dp corner radius makes the clipped ends fully round, since the
    // radius is half the height.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(Color.Black)
            .border(2.dp, ThemeColors.outline, RoundedCornerShape(30.dp))
            .clickable(onClick = onClick)
            .indication(interactionSource, ripple(color = ThemeColors.outline))
            .padding(horizontal = 16.dp),
        colors = ButtonDefaults.textButtonColors(
            containerColor = Color.Black,
            contentColor = Color.White
        ),
        interactionSource = interactionSource
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )
    }
}
