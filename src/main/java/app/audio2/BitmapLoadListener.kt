package app.audio2

import S4.a_2
import h5.f_2
import i5.h_2
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException

/**
 * Default load listener which doesn't perform any callbacks.
 */
class BitmapLoadListener : f_2<Bitmap> {
    /**
     * Returning false from both callbacks leaves handling of success and failure to the target.
     */
    override fun h(e: GlideException?, model: Any?, target: h_2<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun e(resource: Bitmap, model: Any, target: h_2<Bitmap>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        return false
    }
}
