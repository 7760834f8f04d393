package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads an image url into the view with Glide; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/**
 * Loads an image url with Glide, cropped to a circle when circleCrop is set.
 */
fun ImageView.loadImage(url: String?, circleCrop: Boolean) {
    ui.ImageLoader.load(this, url, circleCrop = circleCrop)
}

/**
 * loadImage with Glide's defaults, cropped to a circle when circleCrop is set.
 */
fun ImageView.loadImageWithDefaults(url: String?, circleCrop: Boolean = false) = loadImage(url, circleCrop)

/**
 * Loads an image url with Glide, showing placeholderResId while loading and on error.
 */
fun ImageView.loadImage(url: String?, placeholderResId: Int) {
    Glide.with(context).load(url).placeholder(placeholderResId).error(placeholderResId).into(this)
}

/**
 * Loads an image url with Glide, or only the placeholder when the url is null, cropped to a circle
 * when isCircle is set. rotateForLight is taken for the rows that pass it and changes nothing.
 */
fun ImageView.loadImage(
    url: String? = null,
    placeholderResId: Int? = null,
    isCircle: Boolean = false,
    rotateForLight: Boolean = false,
) {
    var request = Glide.with(context).load(url ?: placeholderResId).diskCacheStrategy(DiskCacheStrategy.ALL)
    placeholderResId?.let { request = request.placeholder(it).error(it) }
    if (isCircle) request = request.circleCrop()
    request.into(this)
}

/** Loads an image url with Glide over a plain placeholder of the colour resource. */
fun ImageView.loadImageWithPlaceholderColor(url: String?, colorRes: Int) {
    val placeholder = android.graphics.drawable.ColorDrawable(androidx.core.content.ContextCompat.getColor(context, colorRes))
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(this)
}
