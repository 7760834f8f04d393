/*
 * Shows chat room members in a RecyclerView, with each row bound by MemberViewHolder and given the
 * remove callback. The adapter keeps the mutable list it is given, and updateMembers swaps that
 * list's contents in place so DiffUtil updates only the changed rows.
 */
package app.chatroom.members

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.IconButtonRowBinding
import com.calnonia.model.chat_room.member.ChatRoomMember

class MemberListAdapter(
    private val dataSet: MutableList<ChatRoomMember>,
    private val onRemove: (ChatRoomMember) -> Unit
) : RecyclerView.Adapter<MemberViewHolder>() {

    /** The list under the names the moderators screen passes: a click on a row removes it. */
    constructor(users: ArrayList<ChatRoomMember>, onClickMember: (ChatRoomMember) -> Unit) :
        this(dataSet = users, onRemove = onClickMember)

    fun updateMembers(newList: List<ChatRoomMember>) {
        // The diff must run before clear, because the callback reads dataSet as its old list.
        // Clearing first would make every new row look inserted.
        val diffResult = DiffUtil.calculateDiff(MemberDiffCallback(dataSet, newList))
        dataSet.clear()
        dataSet.addAll(newList)
        // Dispatched once dataSet holds the new items, so any binds these updates trigger read the
        // new data.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bindMember(dataSet[position], onRemove)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = IconButtonRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MemberViewHolder(binding)
    }
}
