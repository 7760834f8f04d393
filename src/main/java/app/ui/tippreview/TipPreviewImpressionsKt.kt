/*
 * Compose row that draws a white-tinted impressions icon beside bold white 14sp text, both
 * vertically centered.
 */
package app.ui.tippreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import com.calnonia.R

@Composable
fun TipPreviewImpressionsText(text: String, modifier: Modifier = Modifier) {
    // Only the Row gets the caller's modifier, so outer padding or sizing wraps the icon and text
    // together.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, and the 6dp
        // end padding spaces it from the text.
        Image(
            painter = painterResource(id = R.drawable.ic_impressions),
            modifier = Modifier.padding(end = 6.dp),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(Color.White)
        )
        // The text colour is fixed to white, so it needs a dark background to stay readable.
        Text(
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}
