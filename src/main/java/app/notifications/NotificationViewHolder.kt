/*
 * Binds one notification to a card_layout row: icon, markdown text with link handling, relative
 * start time, read state, first tag, optional call-to-action button and whole-card click. Colors
 * arrive as strings and are parsed with Color.parseColor. Any parse failure falls back to a theme
 * resource color. Because holders are recycled, each visual element is set in both its present and
 * absent case, and click listeners are overwritten on every bind.
 */
package app.notifications

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.audio3.formatRelativeDate
import app.extensions.loadSized
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setMarkdownWithoutUnderline
import app.tip.status.getResourceColor
import app.tip.status.isWebOrAppLink
import app.ui.binding.CardLayoutBinding
import com.calnonia.R
import com.calnonia.model.notification.NotificationCenterModel

class NotificationViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val binding: CardLayoutBinding = CardLayoutBinding.bind(v)

    fun bind(
        notification: NotificationCenterModel,
        onDispatchLink: (String, NotificationCenterModel) -> Unit
    ) {
        // Hiding the button first keeps a recycled row from showing a previous notification's
        // button; it is shown again below only when a button exists.
        binding.cta.makeGone()
        binding.iconImage.loadSized(notification.iconUrl, circleCrop = true)
        // A tapped web or app link inside the text is dispatched as is. Any other target falls
        // back to notification.link, or an empty string when that is null.
        binding.notificationInfo.setMarkdownWithoutUnderline(notification.text) {
            if (it.isWebOrAppLink)
                onDispatchLink(it, notification)
            else
                onDispatchLink(notification.link ?: "", notification)
        }
        binding.notificationInfo.setTextColor(
            try {
                Color.parseColor(notification.textColor)
            } catch (e: Exception) {
                getResourceColor(R.color.secondaryFontThemed, binding.root.context)
            }
        )
        // A null startedAt leaves the title empty.
        binding.titleText.text = notification.startedAt?.let {
            (it.time).formatRelativeDate()
        } ?: ""
        // Unread rows get the unread dot and a distinct background, while read rows reset both.
        if(!notification.read){
            binding.unreadNotification.makeVisible()
            binding.root.setBackgroundResource(R.drawable.notification_rounded_unviewed_background)
        }
        else{
            binding.unreadNotification.makeGone()
            binding.root.setBackgroundResource(R.drawable.rounded_background)
        }
        // Only the first tag is shown. getOrNull returns null for an empty list, which hides the
        // tag area. also returns the tag, so a non-null result means it was bound.
        if (notification.tags.getOrNull(0)?.also { tag ->
                binding.tagsLayout.makeVisible()
                binding.tag.makeVisible()
                binding.tag.text = tag.text
                binding.tag.setTextColor(
                    try {
                        Color.parseColor(tag.textColor)
                    } catch (e: Exception) {
                        getResourceColor(R.color.primaryFont, binding.root.context)
                    }
                )
                val bgColor = try {
                    Color.parseColor(tag.backgroundColor)
                } catch (e: Exception) {
                    getResourceColor(R.color.secondaryFontThemed, binding.root.context)
                }
                val background = binding.tag.background
                // Only a GradientDrawable background is recolored; any other drawable keeps its
                // own color.
                if (background is GradientDrawable) {
                    background.setColor(bgColor)
                }
            } != null) {
            // The first tag was bound above
        } else {
            binding.tagsLayout.makeGone()
        }

        notification.button?.also { button ->
            binding.cta.makeVisible()
            binding.cta.text = button.text
            binding.cta.setDebouncedClickListener {
                onDispatchLink(button.link, notification)
            }
            binding.cta.setTextColor(
                try {
                    Color.parseColor(button.textColor)
                } catch (e: Exception) {
                    getResourceColor(R.color.secondaryFontThemed, binding.root.context)
                }
            )
            val bgColor = try {
                Color.parseColor(button.backgroundColor)
            } catch (e: Exception) {
                getResourceColor(R.color.btn_blue, binding.root.context)
            }
            // The MULTIPLY filter tints the button's existing background drawable with the parsed
            // color.
            binding.cta.background.setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY)
            binding.cta.invalidate()
        }?: binding.cta.makeGone()
        // Rows without a link get no-op listeners, replacing those from an earlier binding so a
        // recycled row cannot dispatch a stale link.
        if(notification.link != null){
            binding.root.setDebouncedClickListener { onDispatchLink(notification.link, notification) }
            binding.notificationInfo.setDebouncedClickListener { onDispatchLink(notification.link, notification) }
        } else {
            binding.notificationInfo.setDebouncedClickListener { }
            binding.root.setDebouncedClickListener { }
        }
    }

}
