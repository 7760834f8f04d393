/*
 * Binds the shared parts of a chat message row: a referenced-message strip and the sender's
 * avatar. bindItem attaches a media item binding to a given view, shows that strip only when the
 * message points at another message, and reports a tap with both message ids. bindAvatar either
 * paints a letter avatar onto a fresh bitmap or hands the image URL to a loader, picking the ring
 * color from the member's role. The two private wrappers at the end only rename arguments for the
 * imported image loaders.
 */
package app.chatroom.viewholder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.cropCircle
import app.extensions.loadBitmap
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.setDebouncedClickListener
import app.tip.status.getResourceColor
import app.tip.status.stringToColor
import app.ui.binding.MediaItemBinding
import com.calnonia.R
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import java.util.Locale
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

abstract class BaseChatMessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Reassigned on every bindItem call, so it refers to the view passed most recently; reading it
     * before the first call throws.
     */
    private lateinit var binding: MediaItemBinding

   /**
    * itemView here is the strip to fill, which can differ from the holder's own itemView. The
    * click listener is set anew on each bind so that a recycled holder reports the message it now
    * shows.
    */
   fun bindItem(message: ChatRoomListMessage, itemView: View, onReferencedClick: (messageIdentifier: String, referencedMessageId: String) -> Unit,
                           ) {
        binding = MediaItemBinding.bind(itemView)

        binding.root.setDebouncedClickListener {
            handleReferenceClick(message, onReferencedClick)
        }
        message.message.type

        // Only a null id hides the strip; an empty id still shows it.
        binding.root.visibility = if (message.message.referencedMessageId != null) View.VISIBLE else View.GONE

    }

    /**
     * A letter avatar is drawn when the member is banned or has no image URL, provided the name
     * yields a color. Otherwise a URL load starts with a ring chosen by role. If neither applies,
     * for example no URL and no name, the view is left unchanged.
     */
    fun bindAvatar(
        messageBundle: ChatRoomListMessage,
        avatarView: ImageView): Unit =
        with(messageBundle) {
            val imageUrl = this.member?.avatarUrl
            val name = messageBundle.member?.name
            val isBanned = messageBundle.member?.isBanned == true
            // colorHex is non-null only when name is, and name comes from member, so inside the
            // first branch member is set.
            val colorHex = name?.stringToColor()

            if ((isBanned || imageUrl.isNullOrEmpty()) && colorHex != null) {

                // The bitmap is a square of the 42 dp dimension in pixels, for example 126 px at
                // density 3.
                val backgroundSize = avatarView.resources.getDimension(R.dimen.dp_42).toInt()
                val bitmap = Bitmap.createBitmap(backgroundSize, backgroundSize, Bitmap.Config.ARGB_8888)

                val canvas = Canvas(bitmap)

                // Keeps the hue of the name color but fixes saturation at 0.4 and value at 0.75,
                // so every letter avatar has the same muted tone. For pure red, hue 0, this gives
                // about RGB (191, 115, 115).
                val color = Color.parseColor(colorHex)
                val hsv = FloatArray(3)
                Color.colorToHSV(color, hsv)
                val lighterColor = Color.HSVToColor(
                    floatArrayOf(
                        hsv[0],
                        0.4f,
                        0.75f
                    )
                )

                canvas.drawColor(lighterColor)

                val textPaint = Paint().apply {
                    textAlign = Paint.Align.CENTER
                    // The size is 17 scaled pixels, so the letter follows the user's font size
                    // setting.
                    textSize = 17 * avatarView.resources.displayMetrics.scaledDensity
                    isFakeBoldText = true
                }

                val xPos = canvas.width / 2
                // ascent is negative and descent positive, so subtracting their mean moves the
                // baseline down by half the glyph height. With ascent -16 and descent 4, the
                // baseline sits 6 px below the center and the letter is centred vertically.
                val yPos =
                    (canvas.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2)
                // An empty name gives a blank space, so only the background shows.
                val firstCharacter = name?.getOrNull(0) ?: ' '
                val text = firstCharacter.toString().uppercase(Locale.getDefault())
                canvas.drawText(text, xPos.toFloat(), yPos, textPaint)

                var newBitmap = bitmap

                val frameWidth = avatarView.resources.getDimension(R.dimen.dp_2)
                val strokeWidth = avatarView.resources.getDimension(R.dimen.dp_2)

                val frameColor = R.color.white.getResourceColor(avatarView.context)

                // Role members get a white frame and a role-colored ring
                if (messageBundle.member!!.isOwner) {
                    // Owner is tested before moderator and premium, so a member with several roles
                    // gets the first match's color. The white pass runs before the colored one.
                    newBitmap = newBitmap.cropCircle(frameWidth, frameColor).cropCircle(
                        strokeWidth,
                        R.color.blue.getResourceColor(avatarView.context)
                    )
                } else if (messageBundle.member!!.isModerator) {
                    newBitmap = newBitmap.cropCircle(frameWidth, frameColor).cropCircle(
                        strokeWidth,
                        R.color.red.getResourceColor(avatarView.context)
                    )
                } else if (messageBundle.member!!.premium) {
                    newBitmap = newBitmap.cropCircle(frameWidth, frameColor).cropCircle(
                        strokeWidth,
                        R.color.yellow.getResourceColor(avatarView.context)
                    )
                }

                // The drawable clips to a circle at display time, so members without a role still
                // appear round.
                val drawable = RoundedBitmapDrawableFactory.create(avatarView.resources, newBitmap)
                drawable.setCircular(true)
                avatarView.setImageDrawable(drawable)

            } else {
                // The role checks follow the same order as in the letter branch. Each return
                // leaves bindAvatar at once, because with is inline.
                if (messageBundle.member?.isOwner == true && !imageUrl.isNullOrEmpty()) {
                    val strokeColor = R.color.blue.getResourceColor(avatarView.context)

                    avatarView.loadBitmap(
                        imagePreviewUrl = imageUrl,
                        reqSize = R.drawable.appicon,
                        width = R.dimen.dp_2,
                        height = R.dimen.dp_42,
                        strokeColor = strokeColor,
                        strokeWidth = R.dimen.dp_2,
                        backgroundColor = R.color.white.getResourceColor(avatarView.context)
                    )
                    return
                }
                else if (messageBundle.member?.isModerator == true && !imageUrl.isNullOrEmpty()) {
                    val strokeColor = R.color.red.getResourceColor(avatarView.context)

                    avatarView.loadBitmap(
                        imagePreviewUrl = imageUrl,
                        reqSize = R.drawable.appicon,
                        width = R.dimen.dp_2,
                        height = R.dimen.dp_42,
                        strokeColor = strokeColor,
                        strokeWidth = R.dimen.dp_2,
                        backgroundColor = R.color.white.getResourceColor(avatarView.context)
                    )
                    return
                }
                else if (messageBundle.member?.premium == true && !imageUrl.isNullOrEmpty()) {
                    val strokeColor = R.color.yellow.getResourceColor(avatarView.context)

                    avatarView.loadBitmap(
                        imagePreviewUrl = imageUrl,
                        reqSize = R.drawable.appicon,
                        width = R.dimen.dp_2,
                        height = R.dimen.dp_42,
                        strokeColor = strokeColor,
                        strokeWidth = R.dimen.dp_2,
                        backgroundColor = R.color.white.getResourceColor(avatarView.context)
                    )
                    return
                } else if ((imageUrl != null && imageUrl.isNotEmpty()) ) {

                    avatarView.loadImageTransformed(
                        imagePreviewUrl = imageUrl,
                        useCircleCrop = true
                    )
                    return
                }


            }
        }

    /**
     * Calls back only when a referenced id exists, passing the message's own id first and the
     * referenced id second.
     */
    private fun handleReferenceClick(
        message: ChatRoomListMessage,
        onReferencedClick: (messageIdentifier: String, referencedMessageId: String) -> Unit
    ) {
        message.message.referencedMessageId?.let { referencedId ->
            onReferencedClick(message.message.id,referencedId)
        }
    }
}

/**
 * The round avatar under the names the message rows pass: reqSize is the placeholder, height the
 * avatar size, and a strokeWidth ring of strokeColor is drawn over a width ring of
 * backgroundColor.
 */
private fun ImageView.loadBitmap(
    imagePreviewUrl: String?,
    reqSize: Int,
    width: Int,
    height: Int,
    strokeColor: Int,
    strokeWidth: Int,
    backgroundColor: Int,
) = loadBitmap(
    imageUrl = imagePreviewUrl,
    placeholderRes = reqSize,
    errorDrawableRes = reqSize,
    fillColorRes = width,
    imageSizeRes = height,
    fillColor = backgroundColor,
    borderRes = strokeWidth,
    borderColor = strokeColor,
)

/**
 * The nullable receiver is passed straight through, and the flag becomes the loader's circular
 * option.
 */
private fun ImageView?.loadImageTransformed(imagePreviewUrl: String?, useCircleCrop: Boolean) =
    loadImageTransformed(image = imagePreviewUrl, isImageLoadCircular = useCircleCrop)
