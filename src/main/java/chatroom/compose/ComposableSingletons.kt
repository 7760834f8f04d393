package chatroom.compose

import androidx.compose.runtime.Composable
import app.chat.messagetext.ChatRoomComponentBuilder

// Holds the chat room's composable content lambda as a single shared instance.
internal object ComposableSingletons {
	/**
	 * Both arguments are fixed to false; callers cannot vary them here.
	 */
	val contentLambda: @Composable () -> Unit = {
		ChatRoomComponentBuilder.Content(false, false)
	}
}
