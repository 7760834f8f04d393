package routes

import android.content.Context
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.chat_room.ChatRoomActivity

/** The chat room screen of the room; its creator opens it with the activation step. */
fun AppNavigator.openChatRoom(context: Context, roomId: String, isCreator: Boolean, from: String) =
    navigate(context, ChatRoomActivity.newIntent(context, roomId, activation = isCreator, join = false, from = from))
