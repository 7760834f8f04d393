/*
 * Sets a MenuItem's icon from a Glide bitmap load. The bitmap is circle-cropped, scaled to a fixed
 * size, optionally passed through cropCircle, and set as a circular drawable. On failure, the
 * error drawable is set as it is.
 */
package app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.calnonia.R
import app.audio3.ThemeResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun MenuItem.setMenuIcon(
    context: Context,
    imageUrl: String?,
    cornerRadii: Float = 0f,
    fillColor: Int = 0,
    placeholderDrawableRes: Int = R.drawable.ic_logo_default_placeholder_24dp,
    errorDrawableRes: Int = R.drawable.ic_logo_default_placeholder_24dp
) {
    val menuItem = this
    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(placeholderDrawableRes)
        .error(errorDrawableRes)
        .apply(RequestOptions.circleCropTransform())
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // The icon is always a square of the size ThemeResources.dpToPx returns for 30f,
                // whatever the size of the loaded bitmap.
                val imageSize = ThemeResources.dpToPx(context.resources, 30f).toInt()
                val imageBitmapResource = Bitmap.createScaledBitmap(resource, imageSize, imageSize, true)
                // cropCircle runs only for a positive cornerRadii, which it receives together with
                // fillColor.
                val bitmapResource = if (cornerRadii > 0f) {
                    imageBitmapResource.cropCircle(
                        cornerRadii,
                        fillColor
                    )
                } else imageBitmapResource

                // setIcon resolves to the MenuItem receiver, since CustomTarget has no such
                // method.
                setIcon(RoundedBitmapDrawableFactory.create(context.resources, bitmapResource).also {
                    it.isCircular = true
                })
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // errorDrawable may be null, and is then passed to setIcon unchanged.
                menuItem.setIcon(errorDrawable)
            }
        })
}
