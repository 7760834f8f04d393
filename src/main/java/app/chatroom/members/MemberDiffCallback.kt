/*
 * Tells DiffUtil how two member lists differ: rows are matched by id, and a matched row counts as
 * unchanged only when the two member objects compare equal.
 */
package app.chatroom.members

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.chat_room.member.ChatRoomMember

class MemberDiffCallback(
    private val oldMessages: List<ChatRoomMember>,
    private val newMessages: List<ChatRoomMember>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldMessages.size

    override fun getNewListSize() = newMessages.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMessages[oldItemPosition].id == newMessages[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Called only for pairs that areItemsTheSame matched, and its result decides whether that
        // row is rebound.
        return oldMessages[oldItemPosition] == newMessages[newItemPosition]
    }
}
