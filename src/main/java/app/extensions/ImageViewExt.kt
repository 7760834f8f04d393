/*
 * Extension functions that load images into an ImageView through Glide, draw a letter avatar, and
 * set image tints. Each loader builds one Glide request: a model, a disk cache strategy,
 * placeholder and error drawables, and a transform chain chosen from its flags, then sends it into
 * the view or into a CustomTarget. loadBitmap does its final scaling and circular wrapping itself
 * in the target callbacks, and setLetterAvatar draws its bitmap on a Canvas without Glide. The
 * functions with a nullable receiver do nothing when the view is null, and most of the short
 * overloads at the end only rename or fix arguments before calling the full versions. No state is
 * kept between calls.
 */
package app.extensions

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.ImageViewCompat
import com.calnonia.R
import app.audio2.logTrace
import app.audio2.logVerbose
import app.tip.status.getResourceColor
import app.tip.status.stringToColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Locale

/**
 * A tintColor of -1 means no tint. Any other value goes through getResourceColor and is set as an
 * SRC_ATOP color filter, which draws that color over the image's opaque pixels and stays on the
 * view for later images.
 */
fun ImageView?.loadLogo(image: String?, tintColor: Int = -1) {
    this?.let {
        // let is inline, so this return leaves loadLogo itself: a null image sets no filter and
        // starts no request.
        if (image == null) return
        if (tintColor != -1) {
            it.setColorFilter(tintColor.getResourceColor(it.context), PorterDuff.Mode.SRC_ATOP)
        }
        // ALL keeps both the downloaded data and the decoded result in the disk cache, so a
        // repeated logo load can skip the network.
        Glide.with(it.context).load(image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    logTrace("ImageViewExt", "bookieLogo::onLoadFailed:: ${e.errorMessage}")
                    // Both callbacks only log and return false, so Glide still puts the result, or
                    // the outcome of its failure, into the view as if no listener were set.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    logVerbose("ImageViewExt", "bookieLogo::onResourceReady")
                    return false
                }
            })
            .into(it)
    }
}

/**
 * Loads a rounded, sized image and switches the three optional views from the listener. On failure
 * the container gets makeVisible, while on success it gets makeInvisible; both paths call makeGone
 * on the progress bar and the error view. A skipMemoryCache of true makes Glide bypass its memory
 * cache for this request.
 */
fun ImageView?.loadImageWithProgress(
    imageUrl: String?,
    progressBar: ProgressBar? = null,
    progressBarContainerView: View? = null,
    errorView: View? = null,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT,
    skipMemoryCache: Boolean = false,
) {
    this?.let {
        // The same pixel value is both the FillSpaceTransformation argument and the
        // single-argument override, which asks Glide for a square of that side.
        val reactionMenuIconMaxWidth = it.context.resources.getDimensionPixelSize(R.dimen.default_image_width_max)
        val roundedCornerRadius = it.context.resources.getDimensionPixelSize(R.dimen.default_rounded_radius)
        // The margin is 0, and cornerType picks which corners are rounded; by default that is
        // every corner except the bottom left.
        val roundedCornersTransformation = RoundedCornersTransformation(roundedCornerRadius, 0, cornerType)
        try {
            Glide.with(it.context)
                .load(imageUrl)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions().transform(
                        roundedCornersTransformation,
                        FillSpaceTransformation(reactionMenuIconMaxWidth)
                    )
                )
                .override(reactionMenuIconMaxWidth)
                .placeholder(R.drawable.add_to_list)
                .error(R.drawable.ic_baseline_not_interested_24)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar?.makeGone()
                        progressBarContainerView?.makeVisible()
                        errorView?.makeGone()
                        // Returning false lets Glide show the error drawable set above.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        progressBar?.makeGone()
                        errorView?.makeGone()
                        progressBarContainerView?.makeInvisible()
                        // Returning false lets Glide set the drawable into the view itself.
                        return false
                    }
                }).into(it)
        } catch (e: Exception) {
            // Only exceptions thrown while the request is built and started land here; load
            // failures reach onLoadFailed instead.
            e.printStackTrace()
        }
    }
}

/**
 * The corner radius and size resources decide three things in turn: the model, the transform chain
 * and the override size. A non-zero imageDimensionCornerRadiusRes wins over isImageLoadCircular,
 * so passing both gives rounded corners and no circle.
 */
fun ImageView?.loadImageTransformed(
    image: String? = null,
    imageDimensionRes: Int? = null,
    imageDimensionCornerRadiusRes: Int = 0,
    placeholderDrawableRes: Int = R.drawable.ic_empty_placeholder_24dp,
    errorDrawableRes: Int = R.drawable.ic_empty_placeholder_24dp,
    imageWidthDimensionRes: Int = 0,
    imageHeightDimensionRes: Int = 0,
    isImageLoadCircular: Boolean = false,
) {
    this?.let { imageView ->
        // Falls back to the resource when no image address is given
        val targetImage: Any? = if (!image.isNullOrEmpty()) image else imageDimensionRes
        var requestOptions: RequestOptions
        if(imageDimensionCornerRadiusRes != 0) {
            val cornerRadii: Int = imageView.context.resources.getDimensionPixelSize(imageDimensionCornerRadiusRes)
            // CenterCrop fills the view's box first, then every corner is rounded with that radius
            // and a margin of 0.
            val multiTransformation = RoundedCornersTransformation(
                cornerRadii, 0,
                RoundedCornersTransformation.CornerType.ALL
            )
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(CenterCrop(), multiTransformation)
        } else if (isImageLoadCircular) {
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(CenterCrop())
                .apply(RequestOptions.circleCropTransform())
        } else {
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(CenterCrop())
        }
        var glideRequest = Glide.with(imageView.context)
            .load(targetImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(requestOptions)
        // Width and height are compared as resource ids. The same id gives one square override,
        // two different non-zero ids give two sizes, and a 0 in either leaves the size to the
        // view. Example: equal ids that resolve to 48px request 48x48.
        if(imageWidthDimensionRes != 0 && imageHeightDimensionRes != 0 && imageWidthDimensionRes == imageHeightDimensionRes) {
            glideRequest
                .override(imageView.context.resources.getDimensionPixelSize(imageWidthDimensionRes))
                .into(imageView)
        } else if(imageWidthDimensionRes != 0 && imageHeightDimensionRes != 0) {
            glideRequest
                .override(
                    imageView.context.resources.getDimensionPixelSize(imageWidthDimensionRes),
                    imageView.context.resources.getDimensionPixelSize(imageHeightDimensionRes)
                ).into(imageView)
        } else glideRequest.into(imageView)
    }
}

/**
 * Builds a circular bitmap drawable. Glide circle-crops the bitmap, then the target scales it to
 * imageSizeRes, optionally passes it through cropCircle twice, and wraps it as a circular
 * RoundedBitmapDrawable. onLoadFailed runs the same steps on the error drawable, so both paths
 * look alike.
 */
fun ImageView.loadBitmap(
    imageUrl: String?,
    placeholderRes: Int = R.drawable.ic_empty_bitmap_placeholder_round_24dp,
    errorDrawableRes: Int = R.drawable.ic_empty_bitmap_placeholder_round_24dp,
    fillColorRes: Int = 0,
    imageSizeRes: Int = 0,
    fillColor: Int = 0,
    borderRes: Int = 0,
    borderColor: Int = 0
) {
    val imageView = this
    // RESOURCE caches only the transformed bitmap on disk, not the original download.
    Glide.with(context)
        .asBitmap()
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(placeholderRes)
        .error(errorDrawableRes)
        .apply(RequestOptions.circleCropTransform())
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // imageSizeRes must name a dimension resource. getDimension gives float pixels and
                // toInt truncates them, so 40.5px becomes a 40x40 square.
                val imageSize = context.resources.getDimension(imageSizeRes).toInt()
                val imageBitmapResource = Bitmap.createScaledBitmap(resource, imageSize, imageSize, true)
                // The border step runs first, then the fill step: the second cropCircle receives
                // the output of the first, and each step is skipped when its dimension resource is
                // 0.
                val bitmapResource = imageBitmapResource.let { bitmap->
                    if(borderRes != 0) {
                        bitmap.cropCircle(
                            context.resources.getDimension(borderRes),
                            borderColor
                        )
                    } else bitmap
                }.let { bitmap->
                    if(fillColorRes != 0) {
                        bitmap.cropCircle(
                            context.resources.getDimension(fillColorRes),
                            fillColor
                        )
                    } else bitmap
                }
                // isCircular sets the corner radius to half the shorter side, so the square bitmap
                // draws as a circle.
                RoundedBitmapDrawableFactory.create(context.resources, bitmapResource).also {
                    it.isCircular = true
                    imageView.setImageDrawable(it)
                }
            }

            // Nothing happens on clear, so the view keeps whatever drawable was set last.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                errorDrawable?.also { drawable ->
                    val imageSize = context.resources.getDimension(imageSizeRes).toInt()
                    // The error drawable is rasterized at imageSize, so it goes through the same
                    // border and fill steps as a loaded bitmap.
                    val bitmap = drawable.toBitmap(imageSize, imageSize)
                    val imageBitmapResource = Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, true)
                    val bitmapResource = imageBitmapResource.let { bitmap->
                        if(borderRes != 0) {
                            bitmap.cropCircle(
                                context.resources.getDimension(borderRes),
                                borderColor
                            )
                        } else bitmap
                    }.let { bitmap->
                        if(fillColorRes != 0) {
                            bitmap.cropCircle(
                                context.resources.getDimension(fillColorRes),
                                fillColor
                            )
                        } else bitmap
                    }
                    RoundedBitmapDrawableFactory.create(context.resources, bitmapResource).also {
                        it.isCircular = true
                        imageView.setImageDrawable(it)
                    }
                } ?: kotlin.run {
                    // This is reached only when errorDrawable is null, so it removes the view's
                    // image.
                    imageView.setImageDrawable(errorDrawable)
                }
            }
        })
}

/**
 * Only passes its arguments through. With no imageDimensionRes, a null or empty url becomes a null
 * model. Its placeholder and error defaults differ from those of loadImageTransformed.
 */
fun ImageView?.loadSized(
    imageUrl: String?,
    imageDimensionCornerRadiusRes: Int = 0,
    placeholderDrawableRes: Int = R.drawable.ic_empty_bitmap_placeholder_round_24dp,
    errorDrawableRes: Int = R.drawable.ic_empty_bitmap_placeholder_round_24dp,
    imageWidthDimensionRes: Int = 0,
    imageHeightDimensionRes: Int = 0,
    isImageLoadCircular: Boolean = false,
) {
    this?.loadImageTransformed(
        image = imageUrl,
        imageDimensionCornerRadiusRes = imageDimensionCornerRadiusRes,
        placeholderDrawableRes = placeholderDrawableRes,
        errorDrawableRes = errorDrawableRes,
        imageWidthDimensionRes = imageWidthDimensionRes,
        imageHeightDimensionRes = imageHeightDimensionRes,
        isImageLoadCircular = isImageLoadCircular
    )
}

/**
 * A null or 0 imageRes does nothing. The loaded resource is rounded with a radius equal to the
 * pixel value of imageSizeRes, and that value is not used as an override size.
 */
fun ImageView.loadCircular(
    imageRes: Int?,
    imageSizeRes: Int
) {
    imageRes?.takeIf { it != 0 }?.let {
        try {
            val imageSize = context.resources.getDimensionPixelSize(imageSizeRes)
            Glide.with(context)
                .load(imageRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(imageSize)))
                .into(this)
        } catch (e: Exception) {
            // An imageSizeRes that is not a dimension makes getDimensionPixelSize throw; the
            // exception is printed here and nothing is loaded.
            e.printStackTrace()
        }
    }
}

/**
 * The crop is chosen by loadCircular first, then fitCenter, then centerCrop, and the rounded
 * corners always follow it. loadCircular defaults to true, so callers that want a rectangle with
 * rounded corners must pass false. For example, loadCircular false with the other defaults gives
 * CenterCrop plus corners on all sides.
 */
fun ImageView?.loadCornered(
    imageUrl: String?,
    placeholderDrawableRes: Int = 0,
    errorDrawableRes: Int = 0,
    loadCircular: Boolean = true,
    fitCenter: Boolean = false,
    centerCrop: Boolean = true,
    imageSizeRes: Int = 0,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL,
    withBlur: Boolean = false
) {
    this?.let { imageView ->
        val size = if(imageSizeRes != 0) imageSizeRes else R.dimen.default_image_rounded_corner
        val roundedTransformation = RoundedCornersTransformation(
            imageView.context.resources.getDimensionPixelSize(size), 0,
            cornerType
        )
        var requestOptions: RequestOptions
        if (loadCircular) {
            // Glide treats a drawable id of 0, the default here, as no drawable, so the view shows
            // none while loading or after a failure.
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(CircleCrop(), roundedTransformation)
        } else if (fitCenter) {
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(FitCenter(), roundedTransformation)
        } else if (centerCrop) {
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(CenterCrop(), roundedTransformation)
        } else {
            requestOptions = RequestOptions()
                .placeholder(placeholderDrawableRes)
                .error(errorDrawableRes)
                .transform(roundedTransformation)
        }
        if(withBlur) {
            // Rebuilds the whole chain with the same crop precedence, then the corners, then
            // BlurTransformation last, so the blur works on the already cropped and rounded
            // bitmap. listOfNotNull drops the crop when no flag is set.
            requestOptions = requestOptions.transform(
                *listOfNotNull(
                    when {
                        loadCircular -> CircleCrop()
                        fitCenter -> FitCenter()
                        centerCrop -> CenterCrop()
                        else -> null
                    },
                    roundedTransformation,
                    BlurTransformation(
                        25,
                        4
                    )
                ).toTypedArray()
            )
        }
        val glideRequest = Glide.with(imageView.context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .apply(requestOptions)
        glideRequest.into(imageView)
    }
}

/**
 * Draws a square bitmap at the imageSizeRes size. It fills the bitmap with a background derived
 * from the username's color string and centers the username's first character in it.
 */
fun ImageView.setLetterAvatar(username: String, imageSizeRes: Int, loadCircular: Boolean = true) {
    this.let { imageView ->
        val backgroundColor = username.stringToColor()
        val textSize = 17 // You can adjust the text size as needed
        // Create the background bitmap
        val drawableDimensionSize = imageView.resources.getDimension(imageSizeRes).toInt()
        val bitmap = Bitmap.createBitmap(drawableDimensionSize, drawableDimensionSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Keep the hue of the provided color with a fixed saturation and brightness
        val parsedColor = Color.parseColor(backgroundColor)
        val hsv = FloatArray(3)
        Color.colorToHSV(parsedColor, hsv)
        // Saturation 0.4 and value 0.75 replace the original ones, so backgrounds differ only in
        // hue. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val backgroundColorWithOpacity = Color.HSVToColor(floatArrayOf(hsv[0], 0.4f, 0.75f))

        // Draw background with the specified color
        canvas.drawColor(backgroundColorWithOpacity)

        // Draw the text in the center
        val paint = Paint().apply {
            this.textAlign = Paint.Align.CENTER
            // The size is scaled by scaledDensity like an sp size: 17 at a scaledDensity of 2
            // gives 34px. The paint keeps its default black color.
            this.textSize = textSize * imageView.resources.displayMetrics.scaledDensity
            this.isFakeBoldText = true
        }

        val xPos = canvas.width / 2
        // ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline down to center the glyphs. Example: a height of 100, an ascent of -30 and a
        // descent of 8 give 50 + 11 = 61.
        val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2)

        // Get the capitalized first character of the username
        val firstCharacter = (username.getOrNull(0) ?: ' ').toString().uppercase(Locale.getDefault())

        // An empty username draws a space, which leaves only the background. Uppercasing uses the
        // default locale, so the same name can produce different letters in different locales.
        canvas.drawText(firstCharacter, xPos.toFloat(), yPos.toFloat(), paint)
        // Set the bitmap to the ImageView
        RoundedBitmapDrawableFactory.create(imageView.resources, bitmap).also {
            // With loadCircular false, the bitmap keeps square corners.
            it.isCircular = loadCircular
            imageView.setImageDrawable(it)
        }
    }
}

fun ImageView.setTint(color: Int) {
    // color goes through getResourceColor before it becomes a single-state tint list, so every
    // view state gets the same tint.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color.getResourceColor(context)))
}

fun ImageView.setTintColor(color: String) {
    // Color.parseColor accepts #RRGGBB, #AARRGGBB and some color names, and throws
    // IllegalArgumentException for anything else.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.parseColor(color)))
}

/** [loadSized] under the parameter name the chat rows use for a round image. */
fun ImageView?.loadSized(imageUrl: String?, circleCrop: Boolean) =
    loadSized(imageUrl, isImageLoadCircular = circleCrop)

/** [loadCornered] under the parameter name the chat rows use for a round image. */
fun ImageView?.loadCornered(imageUrl: String?, centerCrop: Boolean, circleCrop: Boolean) =
    loadCornered(imageUrl, loadCircular = circleCrop, centerCrop = centerCrop)

/**
 * Call form of [ImageView.loadImageWithProgress] used by the chat media rows; autoDownload is
 * passed on as skipMemoryCache.
 */
@JvmName("loadImageWithProgressOf")
fun loadImageWithProgress(
    imageView: ImageView?,
    imageUrl: String?,
    progressBar: ProgressBar? = null,
    progressBarContainerView: View? = null,
    errorView: View? = null,
    cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT,
    autoDownload: Boolean = false,
) = imageView.loadImageWithProgress(imageUrl, progressBar, progressBarContainerView, errorView, cornerType, autoDownload)

/** Loads an image url with Glide, showing placeholderResId while it loads and when it fails. */
fun ImageView.loadImage(imageUrl: String?, placeholderResId: Int) {
    // No disk cache strategy or transform is set, so Glide's defaults and the view's scale type
    // apply.
    Glide.with(context)
        .load(imageUrl)
        .placeholder(placeholderResId)
        .error(placeholderResId)
        .into(this)
}

/** A rounded image (not circle-cropped) with a placeholder, cornered by the cornerRadius dimension. */
fun ImageView?.loadCornered(imageUrl: String?, placeholder: Int, cornerRadius: Int) =
    loadCornered(imageUrl, placeholderDrawableRes = placeholder, errorDrawableRes = placeholder, loadCircular = false, imageSizeRes = cornerRadius)

/**
 * [loadImageTransformed] under the argument names the account screen passes: the image, its
 * placeholder and error drawables, and whether it is drawn as a circle.
 */
fun ImageView?.loadImageTransformed(imagePath: String?, defaultTypeValue: Int, errorTypeValue: Int, isCircle: Boolean) =
    loadImageTransformed(
        image = imagePath,
        placeholderDrawableRes = defaultTypeValue,
        errorDrawableRes = errorTypeValue,
        isImageLoadCircular = isCircle,
    )

/** An avatar with the avatar placeholder, drawn as a circle when circular is set. */
fun ImageView?.loadAvatar(imageUrl: String?, circular: Boolean = false): Unit =
    loadCornered(imageUrl, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder, loadCircular = circular)

/** A rounded (not circular) image: cornerRadius is the dimension of the corners, cornerType which ones round. */
fun ImageView?.loadCornered(
    imageUrl: String?,
    centerCrop: Boolean,
    cornerRadius: Int,
    cornerType: RoundedCornersTransformation.CornerType,
): Unit = loadCornered(imageUrl, loadCircular = false, centerCrop = centerCrop, imageSizeRes = cornerRadius, cornerType = cornerType)

/** loadImageTransformed with circleCrop naming the circular crop. */
fun ImageView?.loadImageTransformed(image: String?, circleCrop: Boolean): Unit =
    loadImageTransformed(image = image, isImageLoadCircular = circleCrop)

/**
 * Loads an image url center-cropped (center) and sized to the dimension resource dimenRes, as the
 * media grid tiles do.
 */
fun ImageView?.loadImage(imageUrl: String?, center: Boolean, dimenRes: Int) =
    loadImageTransformed(image = imageUrl, imageWidthDimensionRes = dimenRes, imageHeightDimensionRes = dimenRes)
