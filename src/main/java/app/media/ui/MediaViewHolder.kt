/*
 * Binds one media tile in one of three forms: an add tile for the url "ADD", an image tile, or a
 * video tile that previews the clip in a video view. Because rows are recycled, bind resets what
 * an earlier item may have changed: padding, background, tint and click listeners. The original
 * padding and background are captured once, at construction. In edit mode the delete and drag
 * handles show, delete taps go to onDelete and taps on the media do nothing; otherwise taps go to
 * onClick.
 */
package app.media.ui

import androidx.recyclerview.widget.RecyclerView
import app.audio2.Logger.logDebug
import app.audio3.ThemeResources
import app.extensions.loadImage
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setTint
import app.ui.binding.FullscreenVideoBinding
import com.calnonia.R
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType

class MediaViewHolder(
    private val itemBinding: FullscreenVideoBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Read from the freshly inflated layout before any bind, so the add tile's padding and
     * background can be undone when this holder is reused for a real item.
     */
    private val defaultPaddingLeft = itemBinding.mediaElement.paddingLeft
    private val defaultPaddingTop = itemBinding.mediaElement.paddingTop
    private val defaultPaddingRight = itemBinding.mediaElement.paddingRight
    private val defaultPaddingBottom = itemBinding.mediaElement.paddingBottom
    private val defaultBackground = itemBinding.mediaElement.background

    fun bind(
        media: MediaModel,
        onClick: (MediaModel) -> Unit,
        onDelete: (MediaModel) -> Unit,
        onAdd: () -> Unit
    ) {
        // A string comparison on url; the add tile uses no other field of the model.
        if (media.url == "ADD") {
            itemBinding.image.makeVisible()
            itemBinding.video.makeGone()
            itemBinding.play.makeGone()
            itemBinding.delete.makeGone()
            itemBinding.drag.makeGone()
            itemBinding.delete.setOnClickListener {
                // Replaces the delete action of a recycled item
            }
            itemBinding.image.setImageResource(R.drawable.ic_plus)
            val padding = ThemeResources.dpToPx(itemBinding.root.context.resources, 38f).toInt()
            itemBinding.mediaElement.setPadding(padding, padding, padding, padding)
            itemBinding.image.setTint(R.color.green_ball)
            itemBinding.mediaElement.setBackgroundResource(R.drawable.camera_background)
            // Both the icon and its container run onAdd, so a tap anywhere on the tile opens the
            // add flow.
            itemBinding.image.setDebouncedClickListener {
                onAdd()
            }
            itemBinding.mediaElement.setDebouncedClickListener {
                onAdd()
            }
        } else {
            // This reset runs for every non-add item, before the type branch, so IMAGE, VIDEO and
            // any other type all start from the layout's own styling.
            itemBinding.mediaElement.setPadding(
                defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom
            )
            itemBinding.mediaElement.background = defaultBackground
            // Drops the container listener set by the add tile; taps on real items go through the
            // image, video or play views instead.
            itemBinding.mediaElement.setOnClickListener(null)
            // Both forms of tint are cleared, since the add tile's tint could remain in either one
            // and would colour the loaded image.
            itemBinding.image.imageTintList = null
            itemBinding.image.clearColorFilter()
            when (media.type) {
                MediaModelType.IMAGE -> {
                    itemBinding.image.makeVisible()
                    itemBinding.video.makeGone()
                    itemBinding.play.makeGone()

                    // 2131166261 is a dimension resource id
                    itemBinding.image.loadImage(media.url,
                        center = true, dimenRes = 2131166261)
                    // editMode is read on each bind, so toggling it takes effect only when the
                    // item is bound again.
                    if (media.editMode) {
                        itemBinding.delete.makeVisible()
                        itemBinding.drag.makeVisible()

                        itemBinding.delete.setOnClickListener {
                            onDelete.invoke(media)
                        }
                        // Setting an empty listener instead of leaving the old one drops the
                        // onClick of whatever item this view showed before.
                        itemBinding.image.setDebouncedClickListener {
                            // Taps are ignored in edit mode
                        }
                        itemBinding.play.setDebouncedClickListener {
                            // Taps are ignored in edit mode
                        }
                    } else {
                        itemBinding.delete.makeGone()
                        itemBinding.drag.makeGone()

                        itemBinding.delete.setOnClickListener {
                            // Replaces the delete action of a recycled item
                        }
                        itemBinding.image.setDebouncedClickListener {
                            onClick.invoke(media)
                        }
                        itemBinding.play.setDebouncedClickListener {
                            // The play icon is hidden for images
                        }
                    }
                }
                MediaModelType.VIDEO -> {
                    itemBinding.video.makeVisible()
                    itemBinding.image.makeGone()

                    // A null url becomes an empty path, and any exception thrown while setting up
                    // the preview is caught below; the tile then shows no preview.
                    val mediaPath = media.url ?: ""

                    try {
                        itemBinding.video.apply {
                            setVideoPath(mediaPath)

                            // Returning true marks the error as handled, so VideoView does not
                            // show its own error dialog.
                            setOnErrorListener { mp, what, extra ->
                                logDebug("VIDEO_VIEW_HOLDER", "$mp - $what - $extra")
                                true
                            }
                            // Seek to the first frame
                            setOnPreparedListener { mediaPlayer ->
                                mediaPlayer.seekTo(100) // Show the first frame
                            }
                        }
                    } catch (ex: Exception) {
                        // Failures to load the preview are ignored
                    }

                    if (media.editMode) {
                        // In edit mode the play button is hidden, so only the delete and drag
                        // handles sit over the preview.
                        itemBinding.play.makeGone()
                        itemBinding.delete.makeVisible()
                        itemBinding.drag.makeVisible()

                        itemBinding.delete.setOnClickListener {
                            onDelete.invoke(media)
                        }
                        itemBinding.video.setDebouncedClickListener {
                            // Taps are ignored in edit mode
                        }
                        itemBinding.play.setDebouncedClickListener {
                            // Taps are ignored in edit mode
                        }
                    } else {
                        itemBinding.play.makeVisible()
                        itemBinding.delete.makeGone()
                        itemBinding.drag.makeGone()

                        itemBinding.delete.setOnClickListener {
                            // Replaces the delete action of a recycled item
                        }
                        // The video surface and the play overlay both run onClick, so a tap on
                        // either one opens the item.
                        itemBinding.video.setDebouncedClickListener {
                            onClick.invoke(media)
                        }
                        itemBinding.play.setDebouncedClickListener {
                            onClick.invoke(media)
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
