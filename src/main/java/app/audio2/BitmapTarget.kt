package app.audio2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Forwards each delivered bitmap, or null for a failed load, to onBitmapReady; the placeholder callback does nothing.
 */
class BitmapTarget(private val onBitmapReady: (Bitmap?) -> Unit) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onBitmapReady.invoke(null)
    }

    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
        onBitmapReady.invoke(resource)
    }
}
