/*
 * Binds one member row. It shows the avatar, or letters from the name when there is no picture,
 * then the name and a button whose debounced click hands the member to the callback.
 */
package app.chatroom.members

import app.chatroom.viewholder.BaseChatMessageViewHolder
import app.extensions.loadImageTransformed
import app.extensions.setDebouncedClickListener
import app.extensions.setLetterAvatar
import app.ui.binding.IconButtonRowBinding
import com.calnonia.R
import com.calnonia.model.chat_room.member.ChatRoomMember

class MemberViewHolder(private val binding: IconButtonRowBinding) :
    BaseChatMessageViewHolder(binding.root) {

    fun bindMember(
        member: ChatRoomMember,
        onRemove: (ChatRoomMember) -> Unit
    ) {
        // letter avatar when the member has no picture
        if (member.avatarUrl.isEmpty())
            // An empty avatarUrl is the only case that falls back to letters. Any non-empty URL
            // goes to the image loader, which crops it to a circle.
            binding.imageView.setLetterAvatar(member.name, R.dimen.icon_brand_24)
        else
            binding.imageView.loadImageTransformed(
                member.avatarUrl,
                isImageLoadCircular = true
            )
        binding.titleText.text = member.name

        //button
        binding.iconButton.setDebouncedClickListener {
            // Captures the member passed to this bind call, so the click reports the member the
            // row last showed.
            onRemove(member)
        }
    }

}
