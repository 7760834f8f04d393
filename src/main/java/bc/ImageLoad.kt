package bc

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads an image url into the view with Glide, center-cropped or fitted as asked. A null url
 * clears the view.
 */
fun ImageView.load(url: String?, centerCrop: Boolean = false, fitCenter: Boolean = false) {
    var request = Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
    if (centerCrop) request = request.centerCrop()
    if (fitCenter) request = request.fitCenter()
    request.into(this)
}
