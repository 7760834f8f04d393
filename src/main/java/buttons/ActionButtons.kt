/*
 * Two column-shaped buttons, each an icon in a box with a text label underneath. MainActionButton
 * draws a 72dp box with optional border and fill and makes only that box clickable.
 * SideActionButton uses a plain 48dp box and makes the whole column clickable, label included.
 */
package buttons

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The large round button in the middle of the recorder, with its label below. */
@Composable
fun MainActionButton(
    @StringRes textRes: Int,
    icon: ImageVector,
    iconTint: Color,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = CircleShape,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderShape: Shape = CircleShape,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The border is drawn before the clip, using its own borderShape, so the clip does not cut
        // it. clickable comes after clip, so the press ripple stays inside the shape. With the
        // defaults, no border and a transparent background, only the icon shows.
        Box(
            modifier = Modifier
                .size(72.dp)
                .border(borderWidth, borderColor, borderShape)
                .clip(shape)
                .background(backgroundColor, shape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(32.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The label reuses iconTint, so this button has no separate label colour, unlike
        // SideActionButton.
        Text(text = stringResource(textRes), color = iconTint, fontSize = 12.sp)
    }
}

/** A smaller button beside the main one (delete, save), with its label below. */
@Composable
fun SideActionButton(
    @StringRes textRes: Int,
    icon: ImageVector,
    iconTint: Color,
    labelColor: Color,
    onClick: () -> Unit,
) {
    // Because clickable sits on the column, taps on the label or the gap also trigger onClick.
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            // No size is given, so the icon takes Icon's default size inside the 48dp box.
            Icon(imageVector = icon, contentDescription = null, tint = iconTint)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(textRes), color = labelColor, fontSize = 12.sp)
    }
}
