/*
 * Draws a compact 40 dp playback bar for a voice message from an AudioMiniPlayerStatus and four
 * callbacks. The composable keeps no state of its own: it reads only the playing flag and the
 * name, and the caller must update the status after onPlay or onPause so the bar redraws with the
 * other button. A tap anywhere on the row fires onTap, while the play, pause and close buttons
 * each fire their own callback.
 */
package app.audio4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnonia.R
import app.theme.MiniPlayerBackground
import app.theme.PrimaryTextColor
import app.theme.SecondaryTextColor

/**
 * All callbacks default to empty lambdas, so a caller can pass only the ones it needs; showAudio
 * is not read anywhere in this function.
 */
@Composable
fun AudioMiniPlayer(
    audioStatus: AudioMiniPlayerStatus,
    modifier: Modifier = Modifier,
    onTap: () -> Unit = { },
    onPlay: () -> Unit = { },
    onPause: () -> Unit = { },
    onClose: () -> Unit = { }
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier
            .background(MiniPlayerBackground)
            .height(40.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable { onTap() }
    ) {
        // Only one of the two buttons is composed at a time: playing true shows pause and wires
        // onPause, false shows play and wires onPlay.
        if (audioStatus.playing) {
            IconButton(onClick = { onPause() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_pause),
                    contentDescription = "Localized description",
                    tint = PrimaryTextColor
                )
            }
        } else {
            IconButton(onClick = { onPlay() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = "Localized description",
                    tint = PrimaryTextColor
                )
            }
        }
        // weight with fill set to false lets the text column take up to the space left after both
        // buttons without stretching, so the close button keeps its place at the end of the row.
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 4.dp)
                .weight(1f, fill = false)
        ) {
            // maxLines 1 with Ellipsis keeps a long name on one line, cut off with an ellipsis
            // inside the width the weighted column allows.
            Text(
                text = audioStatus.audioRalrivioName ?: "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = PrimaryTextColor,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The second line is a fixed label with no overflow setting, shown the same for every
            // status.
            Text(
                text = "Mensaje de voz",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = SecondaryTextColor,
                fontSize = 12.sp
            )
        }
        // Close only reports the tap through onClose; nothing here hides the bar or changes the
        // status.
        IconButton(onClick = { onClose() }) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close Audio",
                tint = SecondaryTextColor
            )
        }
    }
}
