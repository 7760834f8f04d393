/*
 * Draws a space's name as one line of semi-bold text in the primary text colour, either alone or
 * with a badge image after it. PremiumName and ChallengeName differ only in the drawable they pass
 * to BadgedName, which lays out the text, a gap and the badge in a vertically centred row.
 */
package app.ui.name

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.theme.PrimaryTextColor
import com.calnonia.R

/*
 * The name of a space in the list: plain, or followed by the premium or the challenge badge.
 */

@Composable
fun SpaceName(name: String, fontSize: TextUnit, overflow: TextOverflow) {
    // The text style here is repeated in BadgedName, so a change to it must be made in both
    // places.
    Text(
        text = name,
        maxLines = 1,
        overflow = overflow,
        style = TextStyle(fontSize = fontSize, fontWeight = FontWeight(600), color = PrimaryTextColor),
    )
}

@Composable
fun PremiumName(name: String, fontSize: TextUnit, spacing: Dp, overflow: TextOverflow) {
    BadgedName(name, fontSize, spacing, overflow, R.drawable.ic_premium)
}

@Composable
fun ChallengeName(name: String, fontSize: TextUnit, spacing: Dp, overflow: TextOverflow) {
    BadgedName(name, fontSize, spacing, overflow, R.drawable.challenge_badge)
}

@Composable
private fun BadgedName(name: String, fontSize: TextUnit, spacing: Dp, overflow: TextOverflow, badge: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f, fill = false) lets a long name shrink so the badge keeps its place at the end
        // of the row, while a short name keeps only its own width instead of stretching.
        Text(
            text = name,
            maxLines = 1,
            overflow = overflow,
            modifier = Modifier.weight(1f, fill = false),
            style = TextStyle(fontSize = fontSize, fontWeight = FontWeight(600), color = PrimaryTextColor),
        )
        Spacer(Modifier.width(spacing))
        // The badge is a square four times the gap: with spacing of 4.dp it is 16.dp, so one value
        // scales both gap and badge. With a null contentDescription, accessibility services skip
        // it.
        Image(painterResource(badge), contentDescription = null, modifier = Modifier.size(spacing * 4))
    }
}
