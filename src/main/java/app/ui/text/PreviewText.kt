package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * The one-line preview of a last message: fontSize in sp and color a colour resource; text past
 * maxLines is ellipsized.
 */
@Composable
fun PreviewText(text: String, fontSize: Float, color: Int, maxLines: Int) {
    Text(
        text = text,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(fontSize = fontSize.sp, color = colorResource(color)),
    )
}
