/*
 * Binds one member row: the avatar, the name and the formatted removal date. A debounced tap on
 * the caption passes that member to onRemove.
 */
package member

import com.calnonia.R
import com.calnonia.model.chat_room.member.ChatRoomMember
import app.ui.binding.RelativeFourTextBinding
import app.audio3.formatDayMonthYear
import app.extensions.loadImageTransformed
import app.extensions.setDebouncedClickListener
import app.extensions.setLetterAvatar
import app.chatroom.viewholder.BaseChatMessageViewHolder

class MemberViewHolder(private val itemBinding: RelativeFourTextBinding) : BaseChatMessageViewHolder(itemBinding.root) {

    fun bind(member: ChatRoomMember, onRemove: (ChatRoomMember) -> Unit) {
        // An empty avatarUrl falls back to a letter avatar built from the name; otherwise the URL
        // is loaded as a circle.
        if (member.avatarUrl.isEmpty()) itemBinding.imageView.setLetterAvatar(member.name, R.dimen.icon_brand_24)
        else itemBinding.imageView.loadImageTransformed(member.avatarUrl, isImageLoadCircular = true)

        itemBinding.subtitleText.text = member.name

        // A null bannedAt gives "", which is then formatted into the removed-on string.
        val formattedDeletedAt = member.bannedAt?.time?.formatDayMonthYear() ?: ""
        itemBinding.titleText.text = itemBinding.root.resources.getString(R.string.chat_room_members_removed_on, formattedDeletedAt)

        // The listener captures the member bound now, so when a holder is rebound its listener is
        // replaced with one for the new member.
        itemBinding.captionText.setDebouncedClickListener {
            onRemove(member)
        }
    }
}
