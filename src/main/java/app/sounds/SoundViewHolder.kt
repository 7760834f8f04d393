/*
 * Binds one notification sound into a row: its title, a checked radio icon when it is selected,
 * and a click that hands the sound back.
 */
package app.sounds

import app.chatroom.viewholder.BaseChatMessageViewHolder
import app.extensions.setDebouncedClickListener
import app.ui.binding.RelativeItemBinding
import com.calnonia.R

class SoundViewHolder(
    private val itemBinding: RelativeItemBinding
) : BaseChatMessageViewHolder(itemBinding.root) {

    fun bind(sound: app.notification.ChatNotificationSound, onClick: (app.notification.ChatNotificationSound) -> Unit) {
        itemBinding.labelView.text = sound.title
        // Resource id 0 clears the image, so unselected rows show no icon instead of keeping one
        // from a recycled row.
        itemBinding.iconView.setImageResource(
            if (sound.isSelected)
                R.drawable.ic_img_radio_checked
            else
                0
        )
        itemBinding.root.setDebouncedClickListener { onClick(sound) }
    }
}
