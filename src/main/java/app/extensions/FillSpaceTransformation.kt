package app.extensions

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Scales a bitmap that is wider or taller than `maxSize` pixels to the requested output size.
 * Smaller bitmaps are returned unchanged.
 */
class FillSpaceTransformation(private val maxSize: Int) : BitmapTransformation() {
    companion object {
        private val ID_BYTES = "com.bumptech.glide.transformations.FillSpace".toByteArray(Charset.forName("UTF-8"))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int,
    ): Bitmap =
        when {
            // Width is checked first. The new height scales with the width ratio, e.g. 2000x1000
            // with outWidth 1000 gives 500, using integer division.
            toTransform.width > maxSize -> {
                Bitmap.createScaledBitmap(toTransform, outWidth, toTransform.height * outWidth / toTransform.width, true)
            }

            toTransform.height > maxSize -> {
                Bitmap.createScaledBitmap(toTransform, toTransform.width * outHeight / toTransform.height, outHeight, true)
            }

            else -> toTransform
        }

    /**
     * All instances compare equal and share one cache key, whatever maxSize is.
     */
    override fun equals(other: Any?) = other is FillSpaceTransformation

    override fun hashCode() = 722809441

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
