package app.audio2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

/**
 * Forwards each delivered bitmap to onBitmapReady; the placeholder callback does nothing.
 */
class BitmapTarget(private val onBitmapReady: (Bitmap) -> Unit) : i5.c_2<Bitmap>() {
    override fun i(placeholder: Drawable?) {
    }

    override fun f(resource: Bitmap, transition: j5.b_2<in Bitmap>?) {
        onBitmapReady.invoke(resource)
    }
}
