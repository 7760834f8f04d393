/*
 * Fills one chat row from a ChatRoomListMessage: the footer shows the member name, the title shows
 * the relative time, and the subtitle shows the message text styled by the sender's role. bind
 * picks one content branch in a fixed order, appends a small coloured copy of the time to the
 * subtitle, then runs a separate role check for the name colour and owner icon. Last, it wires
 * listeners: every long-click forwards the whole message to the optional callback, while avatar
 * and name taps reach the member callback only for ralrivio members. Avatar loading goes through
 * bindAvatar from BaseChatMessageViewHolder.
 */
package app.chatroom.viewholder

import com.calnonia.R
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import app.audio3.formatRelativeTime
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setMarkdownWithColor
import app.extensions.setMarkdownWithLinks
import app.tip.status.getResourceColor
import app.ui.binding.ListItemPostBinding
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import java.util.regex.Pattern

/**
 * Every bind path sets typeface, text colour, bubble background, footer colour, owner icon
 * visibility and listeners, which keeps those properties from carrying over when a recycled holder
 * shows a new message.
 */
class ChatRoomMessageViewHolder(private val binding: ListItemPostBinding) :
  BaseChatMessageViewHolder(binding.root) {

  private fun onAvatarMemberClick(
    onMemberClick: (ChatRoomMember?) -> Unit,
    messageBundle: ChatRoomListMessage,
    it: View
  ) {
    // Passes the message's member, which may be null, to the member callback; the view argument is
    // not read.
    onMemberClick.invoke(messageBundle.member)
  }

  private fun onAvatarClick(it: View) {
    // avatar clicked
  }

  private fun onNameClick(it: View) {
    // name clicked
  }

  private fun onTextLongClick(
    onMessageLongClick: ((ChatRoomListMessage) -> Unit)?,
    messageBundle: ChatRoomListMessage,
    it: View
  ): Boolean {
    onMessageLongClick?.invoke(messageBundle)
    // Returning true consumes the long-click, so it is reported as handled even when
    // onMessageLongClick is null and nothing is invoked.
    return true
  }

  private fun onRowLongClick(
    onMessageLongClick: ((ChatRoomListMessage) -> Unit)?,
    messageBundle: ChatRoomListMessage,
    it: View
  ): Boolean {
    onMessageLongClick?.invoke(messageBundle)
    return true
  }

  private fun onBubbleLongClick(
    onMessageLongClick: ((ChatRoomListMessage) -> Unit)?,
    messageBundle: ChatRoomListMessage,
    it: View
  ): Boolean {
    onMessageLongClick?.invoke(messageBundle)
    return true
  }

  private fun onAvatarLongClick(
    onMessageLongClick: ((ChatRoomListMessage) -> Unit)?,
    messageBundle: ChatRoomListMessage,
    it: View
  ): Boolean {
    onMessageLongClick?.invoke(messageBundle)
    return true
  }

  private fun onNameMemberClick(
    onMemberClick: (ChatRoomMember?) -> Unit,
    messageBundle: ChatRoomListMessage,
    it: View
  ) {
    onMemberClick.invoke(messageBundle.member)
  }

  /**
   * onMessageLongClick may be null; the member callback is required but is only attached for
   * ralrivio members.
   */
  fun bind(
    messageBundle: ChatRoomListMessage,
    onMessageLongClick: ((ChatRoomListMessage) -> Unit)?,
    onRalrivioAvatarClick: (ChatRoomMember?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onReferencedClick: (postId: String, replyId: String) -> Unit
  ) {

    // post info
    val member = messageBundle.member
    binding.footerText.text = member?.name
    val imageView = binding.avatar
    bindAvatar(messageBundle, imageView)
    // For a formatted time R this yields "R " with a trailing space; the same string fills the
    // title and later becomes the appended date "  R ".
    val timeOffset = formatRelativeTime(messageBundle.message.createdAt.time) + " "
    val text = messageBundle.message.data

    // content
    binding.apply {
      titleText.text = timeOffset

      // Order matters. An owner's message is never shown as moderated or banned. A banned ralrivio
      // or admin shows the banned label, not their text.
      when {
        // owner
        member != null && member.isOwner -> {
          // Owner text is rendered as orange markdown first; Linkify then works on the text
          // already in the view, so the patterns match the rendered text rather than the raw
          // source.
          subtitleText.setTypeface(null, Typeface.NORMAL)
          subtitleText.setTextColor(getResourceColor(R.color.orange, root.context))
          subtitleText.setMarkdownWithColor(text, getResourceColor(R.color.orange, root.context))
          subtitleText.setLinkTextColor(getResourceColor(R.color.orange, root.context))
          contentLayout.setBackgroundResource(R.drawable.bubble_right_orange_highlight)
          titleText.setTextColor(getResourceColor(R.color.orange, root.context))

          // Add links
          val pattern =
            Pattern.compile("\\b(https?|ftp|tipsterchat)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
          Linkify.addLinks(subtitleText, pattern, "calnonia://")
          val pattern2 =
            Pattern.compile("\\@[-a-zA-Z+&@_][-a-zA-Z0-9_]+")
          // Mentions need an @, one letter or one of - + & @ _, then at least one letter, digit, -
          // or _, so "@ab" matches but "@a" does not; the whole match, @ included, is appended to
          // the ralrivio_user query prefix.
          Linkify.addLinks(subtitleText, pattern2, "calnonia://ralrivio_user?ralrivio_name=")
        }
        // moderated
        messageBundle.message.moderated() -> {
          // Because this branch comes before the banned one, a moderated message from a banned
          // member shows the moderated label; the message text is not shown at all.
          subtitleText.setTypeface(null, Typeface.ITALIC)
          subtitleText.setTextColor(getResourceColor(R.color.red, root.context))
          subtitleText.text =
            binding.root.context.getText(R.string.js_message_moderated_label)
          contentLayout.setBackgroundResource(R.drawable.other_chat_bubble_selector)
          titleText.setTextColor(getResourceColor(R.color.red, root.context))
        }
        // banned
        member != null && member.isBanned -> {
          // Reached only for non-owner messages that are not moderated.
          subtitleText.setTypeface(null, Typeface.ITALIC)
          subtitleText.setTextColor(getResourceColor(R.color.red, root.context))
          subtitleText.text =
            binding.root.context.getText(R.string.js_banned_user_message)
          contentLayout.setBackgroundResource(R.drawable.other_chat_bubble_selector)
          titleText.setTextColor(getResourceColor(R.color.red, root.context))
        }
        // ralrivio or admin
        member != null && member.ralrivio || member != null && member.isAdmin -> {
          // Covers ralrivio or admin members who are neither owner nor banned; links get the
          // moderator colour and the same two patterns as the owner branch.
          subtitleText.setTypeface(null, Typeface.NORMAL)
          subtitleText.setTextColor(getResourceColor(R.color.ChatTextColor, root.context))
          subtitleText.setMarkdownWithLinks(messageBundle.message.data)
          subtitleText.setLinkTextColor(getResourceColor(R.color.moderator, root.context))
          contentLayout.setBackgroundResource(R.drawable.other_chat_bubble_selector)
          titleText.setTextColor(getResourceColor(R.color.ChatTextColor, root.context))

          // Add links
          val pattern =
            Pattern.compile("\\b(https?|ftp|tipsterchat)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
          Linkify.addLinks(subtitleText, pattern, "calnonia://")
          val pattern2 =
            Pattern.compile("\\@[-a-zA-Z+&@_][-a-zA-Z0-9_]+")
          Linkify.addLinks(subtitleText, pattern2, "calnonia://ralrivio_user?ralrivio_name=")
        }
        // other member
        else -> {
          subtitleText.setTypeface(null, Typeface.NORMAL)
          subtitleText.setTextColor(getResourceColor(R.color.ChatTextColor, root.context))
          // Only moderators get markdown with links here; every other member, and a null member,
          // gets the raw text with no link processing.
          if (member != null && member.isModerator) subtitleText.setMarkdownWithLinks(text)
          else subtitleText.text = text

          contentLayout.setBackgroundResource(R.drawable.other_chat_bubble_selector)
          titleText.setTextColor(getResourceColor(R.color.ChatTextColor, root.context))
        }
      }
    }

    // date
    val dateColor =
      if (member != null && member.isOwner) R.color.moderator else R.color.ChatDateColor
    // The two leading spaces separate the date from the message; for "R " the appended text is "
    // R ".
    val time = "  $timeOffset"
    val date = SpannableString(time)
    date.setSpan(
      ForegroundColorSpan(getResourceColor(dateColor, binding.root.context)),
      0,
      date.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // With dip set to true the size is 12dp, whatever the subtitle's own text size; both spans
    // cover the whole string.
    date.setSpan(AbsoluteSizeSpan(12, true), 0, date.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Appended after whatever the content branch set, so moderated and banned labels also carry
    // the date.
    binding.subtitleText.append(date)

    // mod label
    when {
      // This check is separate from the content branch: a banned owner still gets the icon, while
      // an admin who is not owner, ralrivio, moderator or premium, or a null member, falls to the
      // red name.
      member != null && member.isOwner || member != null && member.ralrivio -> {
        binding.ownerIcon.makeVisible()
        binding.footerText.setTextColor(
          getResourceColor(
            R.color.moderator,
            binding.root.context
          )
        )
      }
      member != null && member.isModerator -> {
        binding.ownerIcon.makeGone()
        binding.footerText.setTextColor(
          getResourceColor(
            R.color.badgeModerator,
            binding.root.context
          )
        )
      }
      member != null && member.premium -> {
        binding.ownerIcon.makeGone()
        binding.footerText.setTextColor(getResourceColor(R.color.sky_blue, binding.root.context))
      }
      else -> {
        binding.ownerIcon.makeGone()
        binding.footerText.setTextColor(getResourceColor(R.color.red, binding.root.context))
      }
    }

    // click listeners
    binding.subtitleText.setOnLongClickListener {
      // All four long-click targets (text, row, bubble, avatar) send the same message to the same
      // callback.
      onTextLongClick(onMessageLongClick, messageBundle, it)
    }
    binding.root.setOnLongClickListener {
      onRowLongClick(onMessageLongClick, messageBundle, it)
    }
    binding.contentLayout.setOnLongClickListener {
      onBubbleLongClick(onMessageLongClick, messageBundle, it)
    }
    binding.avatar.setOnLongClickListener {
      onAvatarLongClick(onMessageLongClick, messageBundle, it)
    }
    // Non-ralrivio rows still get avatar and name listeners that do nothing, which replaces any
    // member-click listener left from the previous bind.
    if (member != null && member.ralrivio) {
      binding.avatar.setOnClickListener {
        onNameMemberClick(onRalrivioAvatarClick, messageBundle, it)
      }
      binding.footerText.setOnClickListener {
        onAvatarMemberClick(onRalrivioAvatarClick, messageBundle, it)
      }
    } else {
      binding.avatar.setOnClickListener {
        onAvatarClick(it)
      }
      binding.footerText.setOnClickListener {
        onNameClick(it)
      }
    }
  }
}
