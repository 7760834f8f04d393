/*
 * Binds one chat row that shows a message's image with a download progress indicator. The view
 * holder sets the relative time label and click handlers, then decides whether to start loading
 * the image or show the download prompt. It bases that choice on the connection state and
 * auto-download setting from SettingsHolder.store. The row's progress, stop, downloadContainer and
 * statusImage views switch between two states: loading, with progress and stop shown, and idle,
 * with only the download prompt shown. bindMedia enters the loading state, and the icon and stop
 * buttons move the row between the two states.
 */
package app.chat.holder

import app.audio3.formatRelativeTime
import app.data.base.SettingsHolder
import app.extensions.loadImageWithProgress
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.tip.status.getResourceColor
import app.ui.binding.ProgressItemBinding2
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.calnonia.R
import com.calnonia.model.message.RalrivioMessage
import app.realtime.ConnectionState
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MediaMessageViewHolder(
    v: View,
    private val onClick: (RalrivioMessage) -> Unit,
    private val onLongClick: ((RalrivioMessage) -> Unit)?,
    private val onReferencedClick: (String, String) -> Unit
) : ReferencedMessageViewHolder(v) {

    private val binding = ProgressItemBinding2.bind(v)

    fun bindMessage(ralrivioMessage: RalrivioMessage) {
        // The time label is rebuilt from the message timestamp on every bind, because recycled
        // holders still show the previous message.
        binding.date.text = "${formatRelativeTime(ralrivioMessage.timestamp)} "
        binding.root.setOnClickListener { onClick(ralrivioMessage) }
        // Returning true consumes the long press, so the plain click handler does not also fire.
        binding.root.setOnLongClickListener {
            onLongClick?.invoke(ralrivioMessage)
            true
        }

            // There are three outcomes: with no store, loading starts at once with autoDownload
            // false; when the store reports Connected, loading starts with autoDownload set to the
            // opposite of isAutoDownloadEnabled(); in any other state nothing loads and the idle
            // download prompt is shown.
            val connectionManager = SettingsHolder.store
            if (connectionManager != null) {
                if (connectionManager.state() == ConnectionState.Connected) {
                    if (!connectionManager.isAutoDownloadEnabled()) {
                        bindMedia(ralrivioMessage, true)
                    } else {
                        bindMedia(ralrivioMessage)
                    }
                } else {
                    binding.stop.makeGone()
                    binding.downloadContainer.makeVisible()
                    binding.progress.makeGone()
                    binding.statusImage.setImageResource(R.drawable.ic_check_2)
                }
            } else {
                bindMedia(ralrivioMessage)
            }


        // Tapping the icon always starts a load with autoDownload false, whatever the connection
        // state.
        binding.iconImage.setDebouncedClickListener() {
            bindMedia(ralrivioMessage)
        }
        binding.stop.setDebouncedClickListener() {
            // Clearing the Glide request on statusImage cancels the running load, so a late result
            // cannot replace the placeholder set below.
            Glide.with(binding.root.context).clear(binding.statusImage)
            binding.stop.makeGone()
            binding.downloadContainer.makeVisible()
            binding.progress.makeGone()
            binding.statusImage.setImageResource(R.drawable.ic_check_2)
        }
        // Both branches set every property they touch and remove the other branch's alignment
        // rule, because a recycled row may still carry the previous message's styling and rules.
        if (ralrivioMessage.isLiveRecommendation) {
            binding.liveRecommendation.makeVisible()
            binding.date.background = null
            binding.date.setTextColor(getResourceColor(R.color.swamp, binding.root.context))
            // For live recommendations the date drops its oval background and sits on the baseline
            // of the liveRecommendation label.
            val params = binding.date.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_BOTTOM)
            params.addRule(RelativeLayout.ALIGN_BASELINE, binding.liveRecommendation.id)
            binding.date.layoutParams = params
        } else {
            binding.liveRecommendation.makeGone()
            binding.date.setTextColor(getResourceColor(R.color.white, binding.root.context))
            binding.date.setBackgroundResource(R.drawable.background_oval_gray)
            // Otherwise the date is anchored to the bottom of statusImage, over a gray oval.
            val params = binding.date.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_BASELINE)
            params.addRule(RelativeLayout.ALIGN_BOTTOM, binding.statusImage.id)
            binding.date.layoutParams = params
        }

    }

    private fun bindMedia(ralrivioMessage: RalrivioMessage, autoDownload: Boolean = false) {
        // The quoted-message layout is used only when referencedMessageId is non-empty and
        // referencedMessageData is neither null nor empty; otherwise the quote view is hidden.
        if (ralrivioMessage.referencedMessageId.isNotEmpty() && !ralrivioMessage.referencedMessageData.isNullOrEmpty()) {
            val url = ralrivioMessage.data

            // The loading state is shown before the request starts, so progress and stop appear at
            // once.
            binding.progress.makeVisible()
            binding.stop.makeVisible()
            binding.downloadContainer.makeInvisible()

            // Only this branch passes BOTTOM_RIGHT as the corner type; the other branch uses
            // loadImageWithProgress's default.
            loadImageWithProgress(
                binding.statusImage,
                url,
                binding.progress,
                binding.downloadContainer,
                binding.stop,
                RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,
                autoDownload
            )
            bindReferencedMessage(ralrivioMessage, binding.referenceMessage, onReferencedClick)
        } else {
            binding.referenceMessage.makeGone()
            val url = ralrivioMessage.data

            binding.progress.makeVisible()
            binding.stop.makeVisible()
            binding.downloadContainer.makeInvisible()
            loadImageWithProgress(
                binding.statusImage,
                url,
                binding.progress,
                binding.downloadContainer,
                binding.stop,
                autoDownload = autoDownload
            )
        }
    }
}
