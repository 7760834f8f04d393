/*
 * Exposes a composable lambda that renders one ChatRoomDivider with both flags false.
 */
package app.chatroom.compose

import androidx.compose.runtime.Composable
import app.chat.messagetext.ChatRoomDivider

object ChatRoomComposables {
    val content: @Composable () -> Unit = {
        ChatRoomDivider(false, false)
    }
}
