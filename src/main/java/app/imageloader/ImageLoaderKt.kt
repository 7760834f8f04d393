/*
 * Registers the image pipeline's mappers, keyer, fetchers and decoders on the builder and returns
 * that same builder. Both decoders share one Semaphore whose permit count comes from
 * context.lockOwner(). The static bitmap decoder is added only when hardware bitmaps can be used,
 * while the fallback decoder is always added. resolveInterceptor and isSpecialRequest inspect a
 * Source. File sources get a file fetcher, and every other source wraps the pending result.
 */
package app.imageloader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import image.decode.BitmapConfig
import image.decode.FallbackDecoder
import image.decode.StaticBitmapDecoder
import image.fallback.AssetSource
import image.fetch.AssetFetcher
import image.fetch.BitmapFetcher
import image.fetch.ContentFetcher
import image.fetch.DrawableFetcher
import image.fetch.ResourceFetcher
import image.key.ChannelGroupKeyer
import image.map.IntegerMapper
import image.map.UriMapper
import image.request.Fetcher
import image.request.FileFetcher
import image.request.Result
import image.request.ResultFetcher
import image.request.Source
import image.request.sourceFile
import image.source.FileSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore

fun configureComponents(
    registry: ImageLoaderBuilder,
    context: ImageLoaderContext
): ImageLoaderBuilder {

    with(registry) {
        /**
         * MAPPERS
         */
        addMapper(UriMapper(), Uri::class)
        addMapper(IntegerMapper(), Int::class)

        /**
         * KEYERS
         */
        addKeyer(ChannelGroupKeyer(), ImageUri::class)

        /**
         * FETCHERS
         */
        addFetcher(ContentFetcher.Factory(), ImageUri::class)
        // Content, asset and resource fetchers are all registered for ImageUri.
        addFetcher(AssetFetcher.Factory(), ImageUri::class)
        addFetcher(ResourceFetcher.Factory(), ImageUri::class)
        addFetcher(DrawableFetcher.Factory(), Drawable::class)
        addFetcher(BitmapFetcher.Factory(), Bitmap::class)
    }

    val lockOwner = context.lockOwner()
    // Sharing one semaphore makes both decoder factories draw from the same set of permits.
    val mutex = Semaphore(lockOwner)

    /**
     * DECODERS
     */
    if (canUseHardwareBitmap(context)) {
        registry.addDecoder(StaticBitmapDecoder.Factory(mutex))
    }
    registry.addDecoder(FallbackDecoder.Factory(mutex, context.bitmapConfig()))

    return registry
}

/**
 * True only on API 29 (Q) or later, and only when the bitmap config is HARDWARE or RGBA_F16.
 */
private fun canUseHardwareBitmap(context: ImageLoaderContext): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            context.bitmapConfig().let { config ->
                config == BitmapConfig.HARDWARE || config == BitmapConfig.RGBA_F16
            }


internal fun Source.resolveInterceptor(result: Deferred<Result>): Fetcher =
    when (val source = source()) {
        is FileSource -> FileFetcher.create(source.path).resolve(result)
        else -> ResultFetcher(result)
    }

/**
 * True for a file source, for an asset fallback, or for any request that has a sourceFile.
 */
internal fun Source.isSpecialRequest(): Boolean {
    return source() is FileSource ||
            fallback() is AssetSource ||
            sourceFile() != null
}
