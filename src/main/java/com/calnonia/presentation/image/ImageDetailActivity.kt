/*
 * Shows one image full screen, loaded by Glide from a URL carried in the intent, and closes on the
 * close button or when the user drags the image away. createIntent stores the URL under ARG_URL
 * and initViews reads it back, so both must use the same key. The view binding is inflated lazily
 * on first access through ViewBindingInflater, and onStart and finish apply custom enter and exit
 * animations.
 */
package com.calnonia.presentation.image

import app.futured.hauler.DragDirection
import app.futured.hauler.OnDragDismissedListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calnonia.R
import app.ui.binding.PhotoViewerBinding
import app.extensions.makeGone
import app.extensions.makeStatusBarTransparent

class ImageDetailActivity : ImageDetailActivityBase<PhotoViewerBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        setupWindow()

        // Null when the intent carries no ARG_URL extra, as happens when it was not built by
        // createIntent.
        val imageUrl = intent.getStringExtra(ARG_URL)

        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.color.placeholder_scores)
            .into(viewBinding().photoView)

        viewBinding().photoView.scaleType = ImageView.ScaleType.FIT_CENTER

        viewBinding().closeButton.setOnClickListener {
            onBackPressed()
        }

        // On a drag dismissal the close button is hidden and both backgrounds turn transparent
        // before finish, so only the dragged image is drawn while the activity closes.
        viewBinding().haulerView.setOnDragDismissedListener(object : OnDragDismissedListener {
            override fun onDismissed(dragDirection: DragDirection) {
                val navigationIcon = viewBinding().closeButton
                navigationIcon.makeGone()
                viewBinding().haulerView.setBackgroundColor(getColor(R.color.colorTransparent))
                viewBinding().container.setBackgroundColor(getColor(R.color.colorTransparent))
                finish()
            }
        })
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide and scale exit animation replaces the default
        // one.
        overridePendingTransition(R.anim.slide_left_out, R.anim.scale_out)
    }

    companion object {

        fun createIntent(context: Context, uri: String): Intent {
            return Intent(context, ImageDetailActivity::class.java).apply {
                putExtra(ARG_URL, uri)
            }
        }

        private const val ARG_URL = "arg.url"
    }

    /**
     * Runs on every onStart, not only the first launch.
     */
    override fun onStart() {
        super.onStart()
        overridePendingTransition(R.anim.scale_in, R.anim.slide_left_out)
    }

    /**
     * NONE skips locking, so the binding must only be touched from the main thread; the first
     * access inflates it.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE, ViewBindingInflater(this))

    override val binding: PhotoViewerBinding get() = bindingLazy.value

    fun viewBinding(): PhotoViewerBinding {
        return binding
    }

    /**
     * The viewer draws edge to edge under a transparent status bar.
     */
    private fun setupWindow() {
        makeStatusBarTransparent()
    }
}
