/*
 * Shows the data of the message a reply quotes, in the timestamp colour at 14 sp, as a tappable
 * indented block.
 */
package app.chat.messagetext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.calnonia.model.message.RalrivioMessage

/**
 * The quoted message above a reply, cut to two lines. A tap calls onClick.
 */
@Composable
fun ReferencedMessage(
    message: RalrivioMessage,
    onClick: () -> Unit,
) {
    // The click modifier comes before the padding, so the 8 dp start inset is inside the tap area.
    Column(modifier = Modifier.clickable { onClick() }.padding(start = 8.dp)) {
        // A null referencedMessageData renders as an empty line rather than failing.
        Text(
            text = message.referencedMessageData.orEmpty(),
            color = ThemeColors.timestampText,
            fontSize = 14.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
