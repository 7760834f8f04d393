/*
 * Shows a chat room's members in a RecyclerView, binding each row through MemberViewHolder with
 * the shared onRemove callback. The adapter owns the mutable dataSet and refreshes it with
 * DiffUtil.
 */
package member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.chat_room.member.ChatRoomMember
import app.ui.binding.RelativeFourTextBinding

class ChatRoomMemberAdapter(private val dataSet: MutableList<ChatRoomMember>, private val onRemove: (ChatRoomMember) -> Unit) :
    RecyclerView.Adapter<MemberViewHolder>() {

    /**
     * The diff has to be calculated before dataSet is cleared, because MemberDiffCallback holds
     * this same list object; clearing first would make the old list look empty. Updates are
     * dispatched only after the new items are in place.
     */
    fun updateMembers(newList: List<ChatRoomMember>) {
        val diffCallback = MemberDiffCallback(dataSet, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataSet.clear()
        dataSet.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = RelativeFourTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(dataSet[position], onRemove)
    }

    override fun getItemCount() = dataSet.size
}
