/*
 * Draws a 1dp horizontal line in the theme's outlineVariant colour. An 8dp circle can be centred
 * on the line, and a second 1dp line can sit directly below it. The two flags switch these parts
 * independently.
 */
package app.chat.messagetext

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A thin divider line for the chat room list, with an optional circle in its middle and an
 * optional second line below it.
 */
@Composable
fun ChatRoomDivider(needCentralCircle: Boolean, needBottomLine: Boolean) {
    val color = MaterialTheme.colorScheme.outlineVariant
    Column(modifier = Modifier.fillMaxWidth()) {
        // The line and the circle share one centred Box, so the circle is drawn over the middle of
        // the line. The Box is 8dp tall when the circle shows and 1dp otherwise.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(color))
            if (needCentralCircle) {
                Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
            }
        }
        if (needBottomLine) {
            // The second line touches the first row because the Column adds no spacing between its
            // children.
            Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(color))
        }
    }
}
