/*
 * Gives Glide bitmap loads a request listener that leaves both outcomes to the request's target.
 */
package app.audio2

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

/**
 * Default load listener which doesn't perform any callbacks.
 */
class BitmapLoadListener : RequestListener<Bitmap> {
    /**
     * Returning false lets Glide go on to call the target's onLoadFailed.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    /**
     * Returning false lets Glide pass the bitmap on to the target.
     */
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}
