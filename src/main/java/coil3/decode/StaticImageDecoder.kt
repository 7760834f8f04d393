/*
 * Decodes a still image into a Bitmap with Android's ImageDecoder. Factory accepts a request only
 * for ARGB_8888 or HARDWARE configs and for sources that convert to an ImageDecoder.Source, and
 * gives each decoder its shared semaphore. decode holds a permit for the whole decode. When the
 * header arrives, HeaderListener picks a target size and then applies the request's allocation,
 * memory, color-space and alpha settings.
 */
package coil3.decode

import android.graphics.Bitmap
import android.graphics.ImageDecoder
import coil3.ImageLoader
import coil3.asImage
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.util.isHardware
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.sync.Semaphore

class StaticImageDecoder internal constructor(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val mutex: Semaphore
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // This is acquired before the try, so the finally only releases a permit that was actually
        // taken. All decoders from one Factory share this semaphore, which caps concurrent decodes
        // at its permit count.
        mutex.acquire()
        try {
            // use closes the fetched source once decoding finishes or throws.
            return closeable.use {
                // Stays false unless the header listener finds downsampling, and is read only
                // after decodeBitmap returns.
                val isSampled = Ref.BooleanRef()
                val bitmap = ImageDecoder.decodeBitmap(source, HeaderListener(isSampled))
                DecodeResult(
                    image = bitmap.asImage(),
                    isSampled = isSampled.element
                )
            }
        } finally {
            mutex.release()
        }
    }

    private inner class HeaderListener(
        private val isSampled: Ref.BooleanRef
    ) : ImageDecoder.OnHeaderDecodedListener {
        override fun onHeaderDecoded(
            decoder: ImageDecoder,
            info: ImageDecoder.ImageInfo,
            source: ImageDecoder.Source
        ) {
            val srcWidth = info.size.width
            val srcHeight = info.size.height
            val dstSize = DecodeUtils.computeDstSize(
                srcWidth,
                srcHeight,
                options.size,
                options.scale,
                options.maxBitmapSize,
            )
            val dstWidth = dstSize.first
            val dstHeight = dstSize.second

            // Set the target size if requested.
            if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
                // This is skipped for non-positive sizes or when the destination already matches
                // the source. For example, a 4000x3000 source with multiplier 0.25 targets
                // 1000x750 and is marked sampled, while a multiplier above 1 enlarges the image
                // only when precision is EXACT.
                val multiplier = DecodeUtils.computeSizeMultiplier(
                    srcWidth,
                    srcHeight,
                    dstWidth,
                    dstHeight,
                    options.scale,
                )
                isSampled.element = multiplier < 1
                if (multiplier < 1 || options.precision == Precision.EXACT) {
                    val sampledWidth = (multiplier * srcWidth).roundToInt()
                    val sampledHeight = (multiplier * srcHeight).roundToInt()
                    decoder.setTargetSize(sampledWidth, sampledHeight)
                }
            }

            // Runs whether or not a target size was set.
            applyOptions(decoder)
        }
    }

    private fun applyOptions(decoder: ImageDecoder) = with(decoder) {
        // Keep a partially decoded image instead of failing the decode.
        setOnPartialImageListener { true }
        allocator = if (options.bitmapConfig.isHardware) ImageDecoder.ALLOCATOR_HARDWARE else ImageDecoder.ALLOCATOR_SOFTWARE
        memorySizePolicy = if (options.allowRgb565) ImageDecoder.MEMORY_POLICY_LOW_RAM else ImageDecoder.MEMORY_POLICY_DEFAULT
        options.colorSpace?.let { setTargetColorSpace(it) }
        // Unpremultiplied output is requested only when the options turn premultiplied alpha off.
        isUnpremultipliedRequired = !options.premultipliedAlpha
    }

    class Factory(
        private val mutex: Semaphore
    ) : Decoder.Factory {
        override fun create(result: SourceFetchResult, options: Options, imageLoader: ImageLoader): Decoder? {
            // Returning null declines this source, as happens for RGB_565 or any other config.
            if (!options.isApplicable()) return null
            val imageSource = result.source.toImageDecoderSourceOrNull(
                options,
                false,
            ) ?: return null
            return StaticImageDecoder(imageSource, result.source, options, mutex)
        }

        private fun Options.isApplicable(): Boolean {
            val config = bitmapConfig
            return config == Bitmap.Config.ARGB_8888 || config == Bitmap.Config.HARDWARE
        }
    }
}
