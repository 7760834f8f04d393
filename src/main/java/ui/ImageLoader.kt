package ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads an image url into a view with Glide. A null url clears the view.
 */
object ImageLoader {

    fun load(view: ImageView, url: String?, circleCrop: Boolean = false, fitCenter: Boolean = false) {
        var request = Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
        if (circleCrop) request = request.circleCrop()
        if (fitCenter) request = request.fitCenter()
        request.into(view)
    }
}
