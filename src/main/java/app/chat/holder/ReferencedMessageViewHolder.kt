/*
 * Base holder for chat rows that can quote an earlier message, filling a small reference row with
 * a label and icon chosen by the quoted message's view type. bindReferencedMessage rebuilds the
 * row binding from the given item view on every call and then branches on that type. Each click
 * path ends in the same callback with the message's own id and the quoted message's id. View types
 * outside the listed cases hide the whole row.
 */
package app.chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import app.ui.binding.ViewImageRowBinding
import app.extensions.loadCornered
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setMarkdownWithLinks
import app.extensions.setTint
import app.tip.status.capitalizeFirst
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import java.util.Locale

abstract class ReferencedMessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Assigned on every bindReferencedMessage call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewImageRowBinding

    /**
     * Must run on each bind of a recycled holder, because every visible branch resets root and
     * icon visibility, text, listener and tint that a previous message may have left.
     */
    fun bindReferencedMessage(
        ralrivioMessage: RalrivioMessage,
        itemView: View,
        onReferencedClick: ((String, String) -> Unit),
    ) {
        binding = ViewImageRowBinding.bind(itemView)
        // Set before the branch, so the root holds a click listener even when the else case hides
        // it; the visible branches add a second listener on the text that calls the same callback.
        binding.root.setDebouncedClickListener { onRootReferenceClick(onReferencedClick, ralrivioMessage) }

        when (ralrivioMessage.referencedMessageViewType) {
            ChatViewType.TEXT -> {
                binding.root.makeVisible()
                binding.referencedMessageTypeIcon.makeGone()
                // A null quote body renders as empty text.
                binding.referencedText.setMarkdownWithLinks(ralrivioMessage.referencedMessageData ?: "")
                binding.referencedText.setDebouncedClickListener {
                    onTextReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }
            }

            ChatViewType.IMAGE -> {
                binding.root.makeVisible()
                // Both labels are lowercased before the first letter is capitalized
                binding.referencedText.text = (
                    if (ralrivioMessage.referencedMessageIsLive == true) {
                        binding.root.context.getString(R.string.message_live_badge)
                    } else {
                        binding.root.context.getString(R.string.message_image_label)
                    }
                    ).lowercase(Locale.ROOT).capitalizeFirst()
                binding.referencedText.setDebouncedClickListener {
                    onLiveReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }

                binding.referencedMessageTypeIcon.makeVisible()
                // Clears any tint left by an earlier audio, tip, video or poll bind on this
                // recycled icon, so the thumbnail keeps its own colors.
                binding.referencedMessageTypeIcon.colorFilter = null
                // Here referencedMessageData is used as the image source, while the text branch
                // shows it as markdown; null loads an empty source.
                binding.referencedMessageTypeIcon.loadCornered(
                    ralrivioMessage.referencedMessageData ?: "",
                    centerCrop = true,
                    circleCrop = false,
                )
            }

            ChatViewType.AUDIO -> {
                binding.root.makeVisible()
                binding.referencedText.text = binding.root.context.getString(R.string.message_audio_label)
                binding.referencedText.setDebouncedClickListener {
                    onAudioReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }

                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setTint(R.color.main_text_title)
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.vico_ic_headset)
            }

            // Both tip types share one label and icon.
            ChatViewType.NEW_TIP, ChatViewType.FINISHED_TIP -> {
                binding.root.makeVisible()
                binding.referencedText.text = binding.root.context.getString(R.string.message_tip_label)
                binding.referencedText.setDebouncedClickListener {
                    onTipReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }

                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setTint(R.color.main_text_title)
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.outline_candlestick_chart_24)
            }

            ChatViewType.VIDEO -> {
                binding.root.makeVisible()
                binding.referencedText.text = binding.root.context.getString(R.string.message_video_label)
                binding.referencedText.setDebouncedClickListener {
                    onVideoReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }

                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setTint(R.color.main_text_title)
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.round_subscriptions_24)
            }

            // Both poll types share one label and icon.
            ChatViewType.POLL, ChatViewType.NEW_POLL -> {
                binding.root.makeVisible()
                binding.referencedText.text = binding.root.context.getString(R.string.message_poll_label)
                binding.referencedText.setDebouncedClickListener {
                    onPollReferenceClick(
                        onReferencedClick,
                        ralrivioMessage,
                    )
                }

                binding.referencedMessageTypeIcon.makeVisible()
                binding.referencedMessageTypeIcon.setTint(R.color.main_text_title)
                binding.referencedMessageTypeIcon.setImageResource(R.drawable.ic_poll_24)
            }

            else -> {
                // The row takes no space; its text, icon and listeners stay as the last bind left
                // them.
                binding.root.makeGone()
            }
        }
    }

    /**
     * The seven click helpers are identical: each passes the message's own id first and the quoted
     * message's id second.
     */
    private fun onRootReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onTextReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onLiveReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onAudioReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onTipReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onVideoReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }

    private fun onPollReferenceClick(onReferencedClick: ((String, String) -> Unit), ralrivioMessage: RalrivioMessage) {
        onReferencedClick.invoke(ralrivioMessage.id, ralrivioMessage.referencedMessageId)
    }
}
