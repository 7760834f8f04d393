/*
 * Renders a text chat row: it picks body text, typeface, colours, background and link handling
 * from the sender's role and the message's moderation state, then appends a small coloured
 * timestamp to the body. A single if-chain decides the body, checking owner first, then moderated
 * message, banned sender, ralrivio or admin, and finally everyone else. The timestamp append
 * depends on that chain having already set the body text. Name colouring and the long-press
 * handlers come last.
 */
package app.chatroom.viewholder

import com.calnonia.R
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import app.audio3.formatRelativeTime
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setMarkdownWithColor
import app.extensions.setMarkdownWithLinks
import app.tip.status.getResourceColor
import app.ui.binding.ListItemBinding
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import java.util.regex.Pattern

class TextMessageViewHolder(
    private val itemBinding: ListItemBinding
) : BaseChatMessageViewHolder(itemBinding.root) {

    fun bind(
        messageBundle: ChatRoomListMessage,
        onLongClick: ((ChatRoomListMessage) -> Unit)?,
        onReferencedClick: (String, String) -> Unit
    ) {
        val time = formatRelativeTime(messageBundle.message.createdAt.time) + " "
        // A moderated message shows the message_was_deleted string in place of its data. Every
        // branch below except the banned one uses this content.
        val messageContent = if (messageBundle.message.moderated().not()) messageBundle.message.data else itemBinding.root.context.getText(R.string.message_was_deleted).toString()

        // The owner check comes before the moderation check. An owner's moderated message is
        // therefore still drawn in white markdown on the dark background, only with the deleted
        // text.
        if (messageBundle.member?.isOwner() == true) {
            itemBinding.titleText.setTextColor(getResourceColor(R.color.white, itemBinding.root.context))
            itemBinding.subtitleText.setTypeface(null, Typeface.NORMAL)
            itemBinding.subtitleText.setTextColor(getResourceColor(R.color.white, itemBinding.root.context))

            itemBinding.subtitleText.setMarkdownWithColor(messageContent, getResourceColor(R.color.white, itemBinding.root.context))
            itemBinding.subtitleText.setLinkTextColor(getResourceColor(R.color.white, itemBinding.root.context))

            itemBinding.constraintLayout.setBackgroundResource(R.drawable.bg_chat_item_top_dark)
            itemBinding.subtitleText.apply {
                // The ^ anchors the URL pattern to the start of the whole text, so a URL is linked
                // only when the body begins with it. A matched link that does not start with the
                // given scheme gets that scheme put in front.
                Linkify.addLinks(
                    this,
                    Pattern.compile(
                        "^(https?|ftp|exampleapp)://[-a-zA-Z0-9+&@#/%?=~_|!:" +
                                ",.;]*[-a-zA-Z0-9+&@#/%=~_|]"
                    ),
                    "exampleapp://"
                )
            }
            itemBinding.subtitleText.apply {
                Linkify.addLinks(
                    this,
                    Pattern.compile("\\@[-a-zA-Z+&@_][-a-zA-Z0-9_]+"),
                    "exampleapp://ralrivio_user?ralrivio_name="
                )
            }

        } else if (messageBundle.message.moderated()) {
            // Moderated content is set as plain italic text with no markdown or link processing.
            itemBinding.subtitleText.apply {
                setTypeface(null, Typeface.ITALIC)
                setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
                text = messageContent
            }
            itemBinding.constraintLayout.setBackgroundResource(R.drawable.bg_chat_item_top_light)
            itemBinding.titleText.setTextColor(
                getResourceColor(
                    R.color.moderated_chat_item_color,
                    itemBinding.root.context
                )
            )

        } else if (messageBundle.member?.isBanned() == true) {
            // A banned sender's row shows the user_was_banned string, whatever the message data
            // holds.
            itemBinding.subtitleText.apply {
                setTypeface(null, Typeface.ITALIC)
                setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
                text = itemBinding.root.context.getText(R.string.user_was_banned)
            }
            itemBinding.constraintLayout.setBackgroundResource(R.drawable.bg_chat_item_top_light)
            itemBinding.titleText.setTextColor(
                getResourceColor(
                    R.color.moderated_chat_item_color,
                    itemBinding.root.context
                )
            )

        } else if (messageBundle.member?.ralrivio == true || messageBundle.member?.isAdmin() == true) {
            // Typeface and colours are reset in this branch too, since a reused row may still
            // carry italic or white styling from an earlier bind.
            itemBinding.subtitleText.setTypeface(null, Typeface.NORMAL)
            itemBinding.subtitleText.setTextColor(getResourceColor(R.color.gray_for_text, itemBinding.root.context))
            itemBinding.subtitleText.setMarkdownWithLinks(messageContent)
            itemBinding.subtitleText.setLinkTextColor(getResourceColor(R.color.light_blue, itemBinding.root.context))
            itemBinding.constraintLayout.setBackgroundResource(R.drawable.bg_chat_item_top_light)
            itemBinding.titleText.setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
            itemBinding.subtitleText.apply {
                Linkify.addLinks(
                    this,
                    Pattern.compile(
                        "^(https?|ftp|exampleapp)://[-a-zA-Z0-9+&@#/%?=~_|!:," +
                                ".;]*[-a-zA-Z0-9+&@#/%=~_|]"
                    ),
                    "exampleapp://"
                )
            }
            itemBinding.subtitleText.apply {
                Linkify.addLinks(
                    this,
                    Pattern.compile("\\@[-a-zA-Z+&@_][-a-zA-Z0-9_]+"),
                    "exampleapp://ralrivio_user?ralrivio_name="
                )
            }

        } else {
            itemBinding.constraintLayout.setBackgroundResource(R.drawable.bg_chat_item_top_light)
            itemBinding.titleText.setTextColor(
                getResourceColor(
                    R.color.moderated_chat_item_color,
                    itemBinding.root.context
                )
            )
            itemBinding.subtitleText.setTypeface(null, Typeface.NORMAL)
            itemBinding.subtitleText.setTextColor(getResourceColor(R.color.gray_for_text, itemBinding.root.context))
            // Moderators in this fallback branch get markdown with links. Everyone else gets the
            // raw text, with no markdown and no linking.
            if (messageBundle.member?.isModerator() == true) {
                itemBinding.subtitleText.setMarkdownWithLinks(messageContent)
            } else {
                itemBinding.subtitleText.text = messageContent
            }
        }

        // Only owners get a light blue timestamp. All other senders get the details colour.
        val resColor = if (messageBundle.member?.isOwner() == true) R.color.light_blue else R.color.details_color
        val timeColorText = "  $time"
        // Because time already ends with a space, the span text is two spaces, the relative time
        // and one trailing space.
        val timeSpan = SpannableString(timeColorText)
        // Both spans cover the whole timestamp string. The size span's second argument makes 12 a
        // dip value rather than pixels.
        timeSpan.setSpan(
            ForegroundColorSpan(getResourceColor(resColor, itemBinding.root.context)),
            0,
            timeSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        timeSpan.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            timeSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This append must come after the branch above has set the body, because setting the text
        // afterwards would drop the timestamp. The body then reads as the content followed by the
        // small timestamp.
        itemBinding.subtitleText.append(timeSpan)

        // Label precedence is owner or ralrivio, then moderator, then premium, then everyone else.
        // Only owners and tipsters get the icon.
        if (messageBundle.member?.isOwner() == true || messageBundle.member?.ralrivio == true) {
            itemBinding.ownerIcon.makeVisible()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.light_blue, itemBinding.root.context))
        } else if (messageBundle.member?.isModerator() == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.item_moderated_ralrivio, itemBinding.root.context))
        } else if (messageBundle.member?.premium == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.gold, itemBinding.root.context))
        } else {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
        }

        if (messageBundle.member?.isOwner() == true || messageBundle.member?.ralrivio == true) {
            itemBinding.ownerIcon.makeVisible()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.light_blue, itemBinding.root.context))
        } else if (messageBundle.member?.isModerator() == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.item_moderated_ralrivio, itemBinding.root.context))
        } else if (messageBundle.member?.premium == true) {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.gold, itemBinding.root.context))
        } else {
            itemBinding.ownerIcon.makeGone()
            itemBinding.labelText.setTextColor(getResourceColor(R.color.moderated_chat_item_color, itemBinding.root.context))
        }

        // The title shows the plain time without spans. The label shows the member's name, which
        // is null when there is no member.
        itemBinding.titleText.text = time
        itemBinding.labelText.text = messageBundle.member?.name

        // The subtitle, root and layout each consume the long press, so pressing any of them
        // reports the same message. Links in the subtitle do not block this.
        itemBinding.subtitleText.setOnLongClickListener {
            onLongClick?.invoke(messageBundle)
            true
        }
        itemBinding.root.setOnLongClickListener {
            onLongClick?.invoke(messageBundle)
            true
        }
        itemBinding.constraintLayout.setOnLongClickListener {
            onLongClick?.invoke(messageBundle)
            true
        }
    }
}
