package app.chatroom.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.chat_room.messages.ChatRoomListMessage

class ChatRoomMessageDiffCallback(
    private val oldMessages: List<ChatRoomListMessage>,
    private val newMessages: List<ChatRoomListMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldMessages.size

    override fun getNewListSize(): Int = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = oldMessages[oldItemPosition]
        val newMessage = newMessages[newItemPosition]

        // Ver si el mensaje es el mismo (compara por id)
        return oldMessage.message.id == newMessage.message.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldMessage = oldMessages[oldItemPosition]
        val newMessage = newMessages[newItemPosition]
        // Comprobar si los contenidos del mensaje han cambiado (mensaje y miembro)
        return oldMessage.message == newMessage.message && oldMessage.member == newMessage.member
    }


}
