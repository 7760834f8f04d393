/*
 * Renders one channel-list element as a Compose row inside a RecyclerView item. bind installs
 * content that takes a relative date, an icon and preview text from the element's last message and
 * passes them, with the element's own fields, to RalrivioRow. A click hands back the space model
 * and element id, and a long press hands back the space model and a premium flag. getIconRes and
 * getPreviewText switch on the same last-message type, so every listed type has text, and all of
 * them except TEXT also have an icon.
 */
package spaces.adapter.viewholder

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.audio3.formatRelativeDate
import app.space.compose.RalrivioRow
import app.tip.status.capitalizeFirst
import app.ui.binding.ComposeContainerBinding
import com.calnonia.R
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.spaces.ChannelListElement
import com.calnonia.model.spaces.ChannelListElementType
import com.calnonia.model.spaces.SpaceModel

class SpaceElementViewHolder(
    private val itemBinding: ComposeContainerBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        element: ChannelListElement,
        onClick: (SpaceModel, String) -> Unit,
        onLongClick: (SpaceModel, isComesFromCreators: Boolean) -> Unit,
    ) {
        // The composition survives rebinds of the recycled view and is disposed only when the view
        // tree's lifecycle is destroyed, while setContent swaps in new content on each bind.
        itemBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        itemBinding.composeView.setContent {
            // When there is no last message or no createdAt, the date is formatted from epoch time
            // 0.
            val formattedDate = formatRelativeDate(element.lastMessage?.createdAt?.time ?: 0)
            val iconRes = getIconRes(element)
            val previewText = getPreviewText(element)

            // A PREMIUM type feeds both isComesFromCreators and the flag given to onLongClick, so
            // the two always agree.
            RalrivioRow(
                title = element.title,
                imageUrl = element.avatarUrl,
                isSpecialSpace = (element.type == ChannelListElementType.SPECIAL),
                isComesFromCreators = (element.type == ChannelListElementType.PREMIUM),
                iconRes = iconRes,
                previewText = previewText,
                unreadCount = element.unreadCount,
                owners = element.owners,
                owned = element.owned,
                silenced = element.silenced,
                date = formattedDate,
                onClick = {
                    onClick(element.spaceModel, element.id)
                },
                onLongClick = {
                    onLongClick(
                        element.spaceModel,
                        (element.type == ChannelListElementType.PREMIUM)
                    )
                }
            )
        }


    }

    /**
     * Returns null, meaning no icon, for TEXT, for unlisted types and when there is no last
     * message, because a null type falls to else.
     */
    private fun getIconRes(elm: ChannelListElement): Int? {
        return when (elm.lastMessage?.type) {
            ChatViewType.TEXT -> null
            ChatViewType.IMAGE -> R.drawable.ic_image_preview

            ChatViewType.AUDIO -> R.drawable.icon_mic
            ChatViewType.NEW_TIP,
            ChatViewType.FINISHED_TIP -> R.drawable.ic_coupon

            ChatViewType.POLL,
            ChatViewType.NEW_POLL -> R.drawable.ic_crowd

            ChatViewType.VIDEO -> R.drawable.ic_video_preview
            else -> null
        }
    }

    /**
     * Returns an empty string, not null, when there is no last message or its type is not listed.
     */
    private fun getPreviewText(elm: ChannelListElement) = when (elm.lastMessage?.type) {
        // The !! relies on a matched type, and a type can only come from a non-null lastMessage.
        ChatViewType.TEXT -> elm.lastMessage!!.data

        // A live recommendation shows the tip-of-the-day label instead of the image label, and
        // either label is lowercased and then passed through capitalizeFirst.
        ChatViewType.IMAGE -> (
            if (elm.lastMessage!!.isLiveRecommendation())
                itemBinding.root.context.getString(R.string.tip_of_the_day)
            else itemBinding.root.context.getString(R.string.image)
        ).lowercase().capitalizeFirst()

        ChatViewType.AUDIO -> itemBinding.root.context.getString(R.string.audio)

        ChatViewType.NEW_TIP -> itemBinding.root.context.getString(R.string.selection)

        ChatViewType.FINISHED_TIP -> itemBinding.root.context.getString(R.string.selection_finished)

        ChatViewType.NEW_POLL,
        ChatViewType.POLL -> itemBinding.root.context.getString(R.string.poll)

        ChatViewType.VIDEO -> itemBinding.root.context.getString(R.string.video)

        else -> ""
    }
}
