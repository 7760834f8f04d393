/*
 * Edits one bio section: a labelled text field, plus an optional image or video, or an upload
 * button when no media is attached. bind fills the form from a bundle and wires the callbacks.
 * updateMedia later swaps the media in the stored bundle and redraws the media area. The two
 * getters read the field and the stored bundle back into a RalrivioBioSection. bind must run
 * first, because until then the bundle is null: updateMedia keeps it null and both getters return
 * null.
 */
package ralrivio.bio.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.bioSectionLabel
import app.extensions.loadImage
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.ui.binding.VideoFormBinding
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle

class RalrivioBioSectionEditView(context: Context) : ConstraintLayout(context) {
    private lateinit var binding: VideoFormBinding
    private var bundle: RalrivioBioSectionBundle? = null

    init {
        inflateBinding()
    }

    fun updateMedia(
        media: MediaModel?,
        onMediaPlay: (url: String?) -> Unit,
        onMediaUpdated: () -> Unit
    ) {
        // If no bundle has been bound, copy is skipped and bundle stays null. The checks below
        // then fall to the last branch, which shows the upload button even when media is non-null.
        this.bundle = this.bundle?.copy(
            mediaFile = media
        )

        // Each of the three branches calls onMediaUpdated only after its views have been switched.
        if (this.bundle?.mediaFile != null && this.bundle?.mediaFile?.type == MediaModelType.IMAGE) {
            binding.uploadImage.makeGone()
            binding.video.makeGone()
            binding.videoControls.makeGone()

            binding.image.makeVisible()

            val imageUrl = this.bundle?.mediaFile?.url
            binding.image.loadImage(
                imageUrl,
                placeholderResId = 2131166261
            )

            onMediaUpdated()
        } else if (this.bundle?.mediaFile != null && this.bundle?.mediaFile?.type == MediaModelType.VIDEO) {
            binding.uploadImage.makeGone()
            binding.image.makeGone()

            binding.video.makeVisible()
            binding.videoControls.makeVisible()
            // This URL is not defaulted to empty, unlike in bind, so setVideoPath and onMediaPlay
            // may receive null here.
            val videoUrl = this.bundle?.mediaFile?.url
            val videoView = binding.video
            try {
                videoView.setVideoPath(videoUrl)
                // Show the first frame as a preview
                videoView.setOnPreparedListener { mp -> videoView.seekTo(1) }
            } catch (e: Exception) {

            }

            binding.actionIcon.setDebouncedClickListener { onMediaPlay(videoUrl) }
            onMediaUpdated()
        } else {
            binding.uploadImage.makeVisible()

            binding.image.makeGone()
            binding.video.makeGone()
            binding.videoControls.makeGone()
            onMediaUpdated()
        }
    }

    fun bind(
        bundle: RalrivioBioSectionBundle,
        onChanged: () -> Unit,
        onMediaUpload: () -> Unit,
        onMediaPlay: (url: String) -> Unit,
        onImageClick: (bundle: RalrivioBioSectionBundle) -> Unit,
        onVideoClick: (bundle: RalrivioBioSectionBundle) -> Unit
    ) {
        this.bundle = bundle

        binding.titleText.text = bundle.type.bioSectionLabel(context)
        // A null section or null text fills the field with an empty string.
        binding.inputField.setText(bundle.section?.text.orEmpty())

        if (bundle.mediaFile != null && bundle.mediaFile.type == MediaModelType.IMAGE) {
            binding.uploadImage.makeGone()
            binding.video.makeGone()
            binding.videoControls.makeGone()

            binding.image.makeVisible()

            val imageUrl = bundle.mediaFile.url
            binding.image.loadImage(
                imageUrl,
                placeholderResId = 2131166261
            )
            binding.image.setDebouncedClickListener { onImageClick.invoke(bundle) }
        } else if (bundle.mediaFile != null && bundle.mediaFile.type == MediaModelType.VIDEO) {
            binding.uploadImage.makeGone()
            binding.image.makeGone()

            binding.video.makeVisible()
            binding.videoControls.makeVisible()
            val videoUrl = bundle.mediaFile.url.orEmpty()
            val videoView = binding.video
            try {
                videoView.setVideoPath(videoUrl)
                // Show the first frame as a preview
                videoView.setOnPreparedListener { mp -> videoView.seekTo(1) }
            } catch (e: Exception) {

            }

            binding.actionIcon.setDebouncedClickListener { onMediaPlay(videoUrl) }
            // In the video branch, tapping the play icon passes only the URL, while tapping the
            // video itself passes the whole bundle.
            binding.video.setDebouncedClickListener { onVideoClick.invoke(bundle) }
        } else {
            binding.uploadImage.makeVisible()

            binding.image.makeGone()
            binding.video.makeGone()
            binding.videoControls.makeGone()
        }

        // The watcher is added after the field is filled, so the setText above does not call this
        // onChanged. Each later edit calls it once.
        binding.inputField.addTextChangedListener(ChangeWatcher(onChanged))
        // This listener is set whatever the media type, even when the upload button is hidden.
        binding.uploadImage.setDebouncedClickListener { onMediaUpload.invoke() }
    }

    fun getCurrentResponse(): RalrivioBioSection? {
        // Returns a section whenever a bundle is bound, even with blank text and no media. The
        // text is trimmed, so " hi " becomes "hi".
        val bundle = bundle ?: return null
        return RalrivioBioSection(
            bioSectionId = bundle.type.bioSectionTypeId,
            text = binding.inputField.text.toString().trim(),
            mediaFileId = bundle.mediaFile?.id
        )
    }

    fun getResponseEdited(): RalrivioBioSection? {
        val text = binding.inputField.text.toString().trim()
        val mediaFileId = bundle?.mediaFile?.id
        // Unlike getCurrentResponse, this returns null when nothing was entered. For example, text
        // of only spaces trims to empty, and with no media id the result is null. A media id alone
        // is enough to return a section whose text is empty.
        return if (text.isNotEmpty() || (mediaFileId != null)) {
            bundle?.let { b ->
                RalrivioBioSection(
                    bioSectionId = b.type.bioSectionTypeId,
                    text = text,
                    mediaFileId = b.mediaFile?.id
                )
            }
        } else {
            return null
        }
    }

    fun getSectionTypeId(): String? {
        return bundle?.type?.bioSectionTypeId
    }

    /** getSectionTypeId in property form. */
    val sectionTypeId: String?
        @JvmName("sectionTypeIdValue") get() = getSectionTypeId()

    /**
     * Attaches the inflated layout to this view; init calls it once.
     */
    fun inflateBinding() {
        binding = VideoFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Only afterTextChanged reports, so onChanged fires once per change and receives no details
     * about what changed.
     */
    private class ChangeWatcher(private val onChanged: () -> Unit) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable) {
            onChanged.invoke()
        }
    }
}
