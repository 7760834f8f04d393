/*
 * Shows one read-only bio section: a label, the answer text and at most one media item, which
 * appears as either an image or a video preview. The layout is inflated once in init, so the
 * binding exists before bind is called. bind stores the bundle and shows only the media view that
 * matches the media type. Taps are passed back through the callbacks along with the media URL.
 */
package ralrivio.bio.view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.bioSectionLabel
import app.extensions.loadImage
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.ui.binding.VideoItemBinding
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle

class RalrivioBioAnswerView(context: Context) : ConstraintLayout(context) {
    private lateinit var binding: VideoItemBinding
    private var bundle: RalrivioBioSectionBundle? = null

    init {
        inflateBinding()
    }

    fun bind(
        bundle: RalrivioBioSectionBundle,
        onMediaPlay: (url: String) -> Unit,
        onImageClick: (url: String) -> Unit
    ) {
        this.bundle = bundle

        binding.subtitleView.setText(context.let { bundle.type.bioSectionLabel(it) })
        val bundleText = bundle.section?.text.orEmpty()
        binding.answer.setText(bundleText)
        // The answer row is hidden when the section or its text is null, because orEmpty turns
        // both cases into an empty string.
        binding.answer.setVisibleIf(bundleText.isNotEmpty())
        // When there is no media file, or its type is neither IMAGE nor VIDEO, the last branch
        // runs and hides every media view.
        if (bundle.mediaFile != null && bundle.mediaFile.type == MediaModelType.IMAGE) {
            binding.video.makeGone()
            binding.videoControls.makeGone()
            binding.image.makeVisible()

            val imageUrl = bundle.mediaFile.url
            binding.image.loadImage(
                imageUrl,
                placeholderResId = 2131166261
            )
            binding.image.setDebouncedClickListener {
                // The URL is read again at tap time, and the callback gets an empty string when it
                // is null.
                onImageClick.invoke(bundle.mediaFile.url.orEmpty())
            }
        } else if (bundle.mediaFile != null && bundle.mediaFile.type == MediaModelType.VIDEO) {
            binding.image.makeGone()
            binding.video.makeVisible()
            binding.videoControls.makeVisible()

            // A null URL becomes empty here, so onMediaPlay always gets a non-null string.
            val videoUrl = bundle.mediaFile.url.orEmpty()
            val videoView = binding.video
            try {
                videoView.setVideoPath(videoUrl)
                // Show the first frame as a preview
                videoView.setOnPreparedListener { mp -> videoView.seekTo(1) }
            } catch (e: Exception) {

            }

            binding.iconView.setDebouncedClickListener { onMediaPlay(videoUrl) }
        } else {
            binding.image.makeGone()
            binding.video.makeGone()
            binding.videoControls.makeGone()
        }
    }

    fun inflateBinding() {
        binding = VideoItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
