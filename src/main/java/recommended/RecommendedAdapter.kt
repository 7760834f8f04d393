/*
 * Shows the recommended channels as ListRowHolder rows backed by the list given to the
 * constructor. Each row shows the avatar, name and alias with a follow label.
 */
package recommended

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import channellist.ListRowHolder
import com.calnonia.R
import com.calnonia.model.chat.Channel

/** The recommended channels: a tap opens one, its follow action follows it. */
class RecommendedAdapter(
    private val items: ArrayList<Channel>,
    private val onChannelClick: (Channel) -> Unit,
    private val onFollowClick: (Channel) -> Unit,
) : RecyclerView.Adapter<ListRowHolder>() {

    /**
     * The constructor's list is cleared and refilled in place, so the caller's list changes too;
     * every row is then redrawn.
     */
    fun setItems(channels: List<Channel>) {
        items.clear()
        items.addAll(channels)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ListRowHolder.create(parent)

    override fun onBindViewHolder(holder: ListRowHolder, position: Int) {
        val channel = items[position]
        val follow = holder.itemView.context.getString(R.string.channels_list_follow)
        holder.bind(channel.avatarUrl, channel.name, channel.alias, actionText = follow)
        // Both listeners capture this position's channel and are replaced whenever the holder is
        // bound again.
        holder.itemView.setOnClickListener { onChannelClick(channel) }
        holder.action.setOnClickListener { onFollowClick(channel) }
    }
}
