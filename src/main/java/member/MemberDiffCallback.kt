/*
 * Tells DiffUtil how two member lists relate: rows match by id, and a matched row is unchanged
 * only if the whole ChatRoomMember is equal.
 */
package member

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.chat_room.member.ChatRoomMember

class MemberDiffCallback(private val oldMessages: List<ChatRoomMember>, private val newMessages: List<ChatRoomMember>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldMessages.size

    override fun getNewListSize() = newMessages.size

    /**
     * A member whose name changed but whose id stayed the same counts as the same item with
     * different contents, so the row is rebound rather than removed and reinserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldMessages[oldItemPosition].id == newMessages[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldMessages[oldItemPosition] == newMessages[newItemPosition]
}
