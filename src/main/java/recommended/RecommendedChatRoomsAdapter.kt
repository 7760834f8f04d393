/*
 * Shows the recommended chat rooms as ListRowHolder rows backed by the list given to the
 * constructor. Each row shows the image and name with a join label.
 */
package recommended

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import channellist.ListRowHolder
import com.calnonia.R
import com.calnonia.model.chat_room.ChatRoom

/** The recommended chat rooms: a tap opens one, its join action goes to onJoinClick. */
class RecommendedChatRoomsAdapter(
    private val items: MutableList<ChatRoom>,
    private val onRoomClick: (ChatRoom) -> Unit,
    private val onJoinClick: (ChatRoom) -> Unit,
) : RecyclerView.Adapter<ListRowHolder>() {

    /**
     * The constructor's list is refilled in place, so the caller's list changes too; every row is
     * then redrawn.
     */
    fun updateItems(rooms: List<ChatRoom>) {
        items.clear()
        items.addAll(rooms)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ListRowHolder.create(parent)

    override fun onBindViewHolder(holder: ListRowHolder, position: Int) {
        val room = items[position]
        val join = holder.itemView.context.getString(R.string.chat_rooms_list_join)
        // Rooms have no alias, so the third field is null.
        holder.bind(room.imageUrl, room.name, null, actionText = join)
        holder.itemView.setOnClickListener { onRoomClick(room) }
        // Both listeners capture this position's room and are replaced on the next bind.
        holder.action.setOnClickListener { onJoinClick(room) }
    }
}
