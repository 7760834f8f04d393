/*
 * Shows chat rooms and banners in one RecyclerView, using the same row and banner holders as the
 * channel list. updateItems swaps the whole backing list and redraws it. Each bind takes the
 * element at its position, fills the holder and wires that room's or banner's callbacks. Every
 * bind of a banner row reports the banner to viewObserver, including a rebind after scrolling.
 */
package chatlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import channellist.BannerRowHolder
import channellist.ListRowHolder
import com.calnonia.R
import com.calnonia.model.banner.Banner
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.ChatRoomElement
import com.calnonia.model.chat_room.joined

/**
 * The chat rooms with the banner among them. A room row's tap goes to clickListener, its long
 * press to onActionClickListener and, for a room not joined yet, its join action to
 * onJoinClickListener. A banner reports itself to viewObserver when bound and goes to
 * bannerClickListener when tapped.
 */
class ChatRoomsAdapter(
    private val items: MutableList<ChatRoomElement>,
    private val clickListener: (ChatRoom) -> Unit,
    private val onActionClickListener: (ChatRoom) -> Unit,
    private val onJoinClickListener: (ChatRoom) -> Unit,
    private val viewObserver: (Banner?) -> Unit,
    private val bannerClickListener: (Banner?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateItems(elements: List<ChatRoomElement>) {
        items.clear()
        items.addAll(elements)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].isBanner()) TYPE_BANNER else TYPE_ROOM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BANNER) BannerRowHolder.create(parent) else ListRowHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = items[position]
        if (holder is BannerRowHolder) {
            val banner = element.getValidBanner()
            holder.bind(banner, bannerClickListener)
            viewObserver(banner)
        } else if (holder is ListRowHolder && element.isChannel) {
            val room = element.validChatRoom
            // A joined room gets no action text, so ListRowHolder hides the join button. Any other
            // room shows the localized join label.
            val join = if (room.joined()) null else holder.itemView.context.getString(R.string.chat_rooms_list_join)
            // Rooms have no subtitle, and the unread count stays at its default of zero, which
            // keeps the unread badge hidden.
            holder.bind(room.imageUrl, room.name, null, actionText = join)
            holder.itemView.setOnClickListener { clickListener(room) }
            holder.itemView.setOnLongClickListener {
                onActionClickListener(room)
                true
            }
            // The join listener is set on every bind, even when the button is hidden, so a
            // recycled row never calls back with a room it showed earlier.
            holder.action.setOnClickListener { onJoinClickListener(room) }
        }
    }

    private companion object {
        const val TYPE_ROOM = 0
        const val TYPE_BANNER = 1
    }
}
