/*
 * Shares one composable lambda that draws a chat divider without its central circle or bottom
 * line.
 */
package app.brarivex

import androidx.compose.runtime.Composable
import app.chat.messagetext.ChatRoomDivider

object BrariVexComposables  {

    val channelLambda: @Composable () -> Unit = {
        ChatRoomDivider(needCentralCircle = false, needBottomLine = false)
    }

}
