/*
 * Shows channel rows and banner rows in one RecyclerView, choosing the row kind for each element
 * by its banner flag. setItems replaces the whole backing list and redraws every row. Each bind
 * then reads the element at its position, fills the matching holder and attaches that element's
 * callbacks. A banner is reported as viewed on every bind, so a banner that scrolls back into view
 * is reported again.
 */
package channellist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.banner.Banner
import com.calnonia.model.chat.Channel
import com.calnonia.model.chat.ChannelElement

/**
 * The followed channels with the banner among them. A channel row's tap goes to onChannelClick
 * and its long press to onChannelSelect; a banner reports itself as viewed when bound and goes to
 * onBannerClick when tapped.
 */
class ChannelAdapter(
    private val items: ArrayList<ChannelElement>,
    private val onChannelClick: (Channel) -> Unit,
    private val onChannelSelect: (Channel) -> Unit,
    private val onBannerViewed: (Banner?) -> Unit,
    private val onBannerClick: (Banner?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setItems(elements: List<ChannelElement>) {
        items.clear()
        items.addAll(elements)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (items[position].isBanner) TYPE_BANNER else TYPE_CHANNEL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BANNER) BannerRowHolder.create(parent) else ListRowHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = items[position]
        if (holder is BannerRowHolder) {
            val banner = element.getBanner()
            holder.bind(banner, onBannerClick)
            onBannerViewed(banner)
        } else if (holder is ListRowHolder && element.isChannel) {
            val channel = element.getChannel()
            holder.bind(channel.avatarUrl, channel.name, channel.lastMessage?.data, channel.unreadMessagesCount)
            // The listeners are set again on each bind, so a recycled row always calls back with
            // the channel it shows now.
            holder.itemView.setOnClickListener { onChannelClick(channel) }
            holder.itemView.setOnLongClickListener {
                onChannelSelect(channel)
                // Returning true consumes the long press, so a tap is not also delivered for the
                // same touch.
                true
            }
        }
    }

    private companion object {
        const val TYPE_CHANNEL = 0
        const val TYPE_BANNER = 1
    }
}
