/*
 * Extension helpers that set a View's visibility, enabled state, click handling and background.
 * The visibility helpers write GONE, INVISIBLE or VISIBLE directly. The two circular-reveal
 * functions animate a circle centred in the view, between zero and the centre-to-corner distance.
 * The background helpers build GradientDrawable, ShapeDrawable, LayerDrawable or ripple drawables
 * from hex colour strings or colour ints, with corner sizes passed through ThemeResources.dpToPx.
 * The tint animations drive a drawable's tint with ObjectAnimator.ofArgb, and the carousel
 * variants attach listeners that call applyBackgroundColor when the animation ends.
 */
package app.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import app.audio3.ThemeResources
import app.audio3.let2
import app.tip.status.createRippleDrawable
import app.tip.status.getResourceColor
import com.calnonia.R
import com.calnonia.presentation.explore.view.ExploreCarouselHighlightedView
import com.calnonia.presentation.explore.view.ExploreCarouselView
import com.calnonia.view.DebouncedClickListener
import androidx.core.content.ContextCompat

/**
 * GONE removes the view from layout, unlike makeInvisible, which keeps its space.
 */
fun View.makeGone() {
    visibility = View.GONE
}
/**
 * A null receiver does nothing. The circle starts at the centre-to-corner distance so it covers
 * the whole view, then shrinks to 0 over 400 ms. The view is set GONE only once the animation
 * ends, so it stays laid out while shrinking. Example: a 200×100 view gives centre (100, 50) and a
 * start radius of hypot(100, 50) ≈ 111.8.
 */
fun View?.hideWithCircularReveal() {
    this?.let { view ->
        val centerX = view.width / 2
        val centerY = view.height / 2
        val initialRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val finalRadius = 0f
        ViewAnimationUtils.createCircularReveal(view, centerX, centerY, initialRadius, finalRadius).apply {
            duration = 400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.makeGone()
                }
            })
        }.start()
    }
}
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
/**
 * FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for the window
 * to honour statusBarColor. The layout flags let content extend under the status bar, which the
 * transparent colour then shows.
 */
fun Activity.makeStatusBarTransparent() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    window.statusBarColor = Color.TRANSPARENT
}
/**
 * No-op on a null view. Clicks go through createClickListener with its default 500 ms duration.
 */
fun View?.setDebouncedClickListener(block: () -> Unit) {
    this?.let {
        it.setOnClickListener(createClickListener(block = block))
    }
}
fun View.makeVisible() {
    visibility = View.VISIBLE
}
/**
 * false gives GONE, so the view's space collapses; setVisibleOrInvisible keeps the space instead.
 */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
/**
 * The radius is read from the current width and height, so a view with size 0 reveals with radius
 * 0. makeVisible runs before start so the growing circle shows a visible view.
 */
fun View?.revealCircular(duration: Long = 400) {
    this?.let { view ->
        val centerX = view.width / 2
        val centerY = view.height / 2
        val finalRadius = Math.hypot(centerX.toDouble(), centerY.toDouble()).toFloat()
        val revealAnimator = ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0f, finalRadius).apply {
            this.duration = duration
        }
        view.makeVisible()
        revealAnimator.start()
    }
}
/**
 * duration is handed to DebouncedClickListener's constructor. block runs only from
 * onDebouncedClick, not from the raw click.
 */
fun createClickListener(duration: Long = 500L, block: () -> Unit): DebouncedClickListener {
    return object : DebouncedClickListener(duration) {
        override fun onDebouncedClick(v: View) {
            block()
        }
    }
}
/**
 * resolveAttribute with resolveRefs true makes resourceId the drawable resource behind
 * selectableItemBackground. That drawable is then drawn as the foreground, over the content.
 */
fun View.setSelectableForeground() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
}
/**
 * Each colour string is parsed on its own, and one that Color.parseColor rejects is replaced by
 * its default. So ("#FF0000", "nope") gives red blending into defaultEndColor, which is 0 unless
 * passed.
 */
fun View.setGradientBackgroundWithStops(
    cornerRadius: Float,
    fillColorStart: String,
    fillColorEnd: String,
    defaultStartColor: Int = 0,
    defaultEndColor: Int = 0,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val start = try {
        Color.parseColor(fillColorStart)
    } catch (e: Exception) {
        defaultStartColor
    }
    val end = try {
        Color.parseColor(fillColorEnd)
    } catch (e: Exception) {
        defaultEndColor
    }
    val bgDrawable = GradientDrawable().apply {
        this.cornerRadius = ThemeResources.dpToPx(context.resources, cornerRadius)
        this.orientation = orientation
        this.colors = intArrayOf(start, end)
    }
    this.background = bgDrawable
}
/**
 * The colour ints are used in the given order along orientation, with no parsing, so nothing here
 * throws on bad colours.
 */
fun View.setGradientBackgroundWithColors(
    cornerRadius: Float,
    colorsGradientArray: IntArray,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val bgDrawable = GradientDrawable().apply {
        this.cornerRadius = ThemeResources.dpToPx(context.resources, cornerRadius)
        this.orientation = orientation
        this.colors = colorsGradientArray
    }
    this.background = bgDrawable
}
/**
 * Three evenly spaced stops with the end colour twice: the blend from start to end covers the
 * first half, and the end colour holds for the rest. There is no corner radius, and an unparsable
 * string throws from parseColor.
 */
fun View.setTwoColorGradientBackground(
    fillColorStart: String,
    fillColorEnd: String,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val bgDrawable = GradientDrawable().apply {
        this.orientation = orientation
        this.colors = intArrayOf(Color.parseColor(fillColorStart), Color.parseColor(fillColorEnd), Color.parseColor(fillColorEnd))
    }
    this.background = bgDrawable
}
/**
 * The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, all equal
 * here. Null inset and inner radii make a solid shape with no hole. An unparsable colour falls
 * back to R.color.white.
 */
fun View.setRoundedBackground(cornerRadius: Float, colorString: String) {
    val radius = ThemeResources.dpToPx(context.resources, cornerRadius)
    val radii = floatArrayOf(
        radius, radius,
        radius, radius,
        radius, radius,
        radius, radius
    )
    val roundedRectShape = RoundRectShape(radii, null, null)
    val shapeDrawable = ShapeDrawable(roundedRectShape)
    shapeDrawable.paint.style = android.graphics.Paint.Style.FILL
    shapeDrawable.paint.color = try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        getResourceColor(R.color.white, this.context)
    }
    this.background = shapeDrawable
}
/**
 * The first four radii, the top corners, are 0, so only the bottom corners round. Otherwise this
 * matches setRoundedBackground, including the white fallback.
 */
fun View.setBottomRoundedBackground(cornerRadius: Float, colorString: String) {
    val radius = ThemeResources.dpToPx(context.resources, cornerRadius)
    val radii = floatArrayOf(
        0f, 0f,
        0f, 0f,
        radius, radius,
        radius, radius
    )
    val roundedRectShape = RoundRectShape(radii, null, null)
    val shapeDrawable = ShapeDrawable(roundedRectShape)
    shapeDrawable.paint.style = android.graphics.Paint.Style.FILL
    shapeDrawable.paint.color = try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        getResourceColor(R.color.white, this.context)
    }
    this.background = shapeDrawable
}
/**
 * The colour is parsed with no fallback, so an unparsable string throws to the caller. The ripple
 * comes from createRippleDrawable with the converted radius.
 */
fun View.setSolidRoundedBackground(cornerRadius: Float, colorString: String) {
    val themeColor = ThemeResources
    val radius = themeColor.dpToPx(context.resources, cornerRadius)
    val rippleDrawable = createRippleDrawable(Color.parseColor(colorString), radius)
    this.background = rippleDrawable
}
/**
 * Layers stack from the bottom. The full-size gradient from strokeColorStart to strokeColorEnd
 * lies beneath, and each later layer is inset so the one below shows around it as a ring. All
 * layers share the corner radius. Every colour string is parsed without a fallback, so a bad one
 * throws.
 */
fun View.setDoubleBorderBackground(
    cornerRadius: Float,
    strokeColorStart: String,
    strokeColorEnd: String,
    fillColor: String = "#00000000",
    borderWidth: Float = 2f,
    hasInnerBorder: Boolean = false,
    innerBorderColor: String = "#FF000000",
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val themeColor = ThemeResources
    val radius = themeColor.dpToPx(context.resources, cornerRadius)
    val strokeDrawable = GradientDrawable().apply {
        this.orientation = orientation
        this.colors = intArrayOf(Color.parseColor(strokeColorStart), Color.parseColor(strokeColorEnd))
        this.cornerRadius = radius
    }
    val fillDrawable = GradientDrawable().apply {
        this.setColor(Color.parseColor(fillColor))
        this.cornerRadius = radius
    }
    // Truncated to whole pixels because setLayerInset takes ints.
    val borderWidthPx = themeColor.dpToPx(context.resources, borderWidth).toInt()
    val layerDrawable: LayerDrawable
    // Example with an inner border and borderWidthPx 4: 4 px of gradient show, then 4 px of
    // innerBorderColor, and the fill starts 8 px in from each edge.
    if (hasInnerBorder) {
        // Computed from the same borderWidth as the outer ring, so both rings are equally wide.
        val innerBorderWidthPx = themeColor.dpToPx(context.resources, borderWidth).toInt()
        val innerBorderDrawable = GradientDrawable().apply {
            this.setColor(Color.parseColor(innerBorderColor))
            this.cornerRadius = radius
        }
        layerDrawable = LayerDrawable(arrayOf(strokeDrawable, innerBorderDrawable, fillDrawable))
        layerDrawable.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx)
        layerDrawable.setLayerInset(
            2,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx
        )
    } else {
        // Without an inner border, only the fill is inset, by one border width.
        layerDrawable = LayerDrawable(arrayOf(strokeDrawable, fillDrawable))
        layerDrawable.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx)
    }
    // mutate keeps later changes to this background from reaching other drawables that share its
    // constant state.
    this.background = layerDrawable.mutate()
}
/**
 * Same layering as setDoubleBorderBackground, but the outer gradient uses colour ints as given.
 * Only fillColor and innerBorderColor are parsed, and only they can throw.
 */
fun View.setDoubleBorderGradientBackground(
    cornerRadius: Float,
    colorsGradientArray: IntArray,
    fillColor: String = "#00000000",
    borderWidth: Float = 2f,
    hasInnerBorder: Boolean = false,
    innerBorderColor: String = "#FF000000",
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val themeColor = ThemeResources
    val radius = themeColor.dpToPx(context.resources, cornerRadius)
    val strokeDrawable = GradientDrawable().apply {
        this.orientation = orientation
        this.colors = colorsGradientArray
        this.cornerRadius = radius
    }
    val fillDrawable = GradientDrawable().apply {
        this.setColor(Color.parseColor(fillColor))
        this.cornerRadius = radius
    }
    val borderWidthPx = themeColor.dpToPx(context.resources, borderWidth).toInt()
    val layerDrawable: LayerDrawable
    if (hasInnerBorder) {
        val innerBorderWidthPx = themeColor.dpToPx(context.resources, borderWidth).toInt()
        val innerBorderDrawable = GradientDrawable().apply {
            this.setColor(Color.parseColor(innerBorderColor))
            this.cornerRadius = radius
        }
        layerDrawable = LayerDrawable(arrayOf(strokeDrawable, innerBorderDrawable, fillDrawable))
        layerDrawable.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx)
        layerDrawable.setLayerInset(
            2,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx,
            borderWidthPx + innerBorderWidthPx
        )
    } else {
        layerDrawable = LayerDrawable(arrayOf(strokeDrawable, fillDrawable))
        layerDrawable.setLayerInset(1, borderWidthPx, borderWidthPx, borderWidthPx, borderWidthPx)
    }
    this.background = layerDrawable.mutate()
}
/**
 * Animates the "tint" property, which ObjectAnimator applies through the drawable's setTint, from
 * R.color.transparent to R.color.backgroundColor. It targets the background, or the foreground
 * when there is no background. The drawable is mutated first so the tint stays on this view's
 * copy.
 */
fun View.animateBackgroundTint() {
    let {
        let2(it.context, it.background ?: it.foreground) { ctx , v ->
            ObjectAnimator.ofArgb(v.mutate(), "tint", getResourceColor(R.color.transparent, ctx), getResourceColor(R.color.backgroundColor, ctx)).apply {
                interpolator = AccelerateDecelerateInterpolator()
                // Timing is a 500 ms delay, then 2000 ms, then one repeat that restarts from
                // transparent, so the tint settles at backgroundColor about 4500 ms after the
                // call.
                duration = 2000
                startDelay = 500
                repeatCount = 1
                start()
            }
        }
    }
}
/**
 * Same timing as animateBackgroundTint, but on binding.root's background, which is not mutated.
 * The tint ends at data's getBgColor when data is non-null, otherwise at R.color.backgroundColor.
 */
fun ExploreCarouselView.animateCarouselTint() {
    binding.root.let {
        context.let { ctx ->
            let2(ctx, it.background) { cxt, v ->
                ObjectAnimator.ofArgb(v, "tint", getResourceColor(R.color.transparent, cxt), data?.getBgColor(cxt) ?: getResourceColor(R.color.backgroundColor, cxt)).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 2000
                    startDelay = 500
                    repeatCount = 1
                    start()
                    // Added after start() but in the same call, long before the 500 ms delay runs
                    // out, so the listener still receives the end. It then calls
                    // applyBackgroundColor.
                    addListener(CarouselAnimatorListener(this@animateCarouselTint))
                }
            }
        }
    }
}
/**
 * Counterpart of animateCarouselTint for the highlighted carousel, with the same timing and
 * colours. It finishes through HighlightedCarouselAnimatorListener.
 */
fun ExploreCarouselHighlightedView.animateHighlightedCarouselTint() {
    binding.root.let {
        context.let { ctx ->
            let2(ctx, it.background) { cxt, v ->
                ObjectAnimator.ofArgb(v, "tint", getResourceColor(R.color.transparent, cxt), data?.getBgColor(cxt) ?: getResourceColor(R.color.backgroundColor, cxt)).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 2000
                    startDelay = 500
                    repeatCount = 1
                    start()
                    addListener(HighlightedCarouselAnimatorListener(this@animateHighlightedCarouselTint))
                }
            }
        }
    }
}
fun View.disable() {
    isEnabled = false
}
fun View.enable() {
    isEnabled = true
}
/**
 * Changes only the enabled flag; disable and enable are its fixed cases, and visibility is
 * untouched.
 */
fun View.setEnabledIf(enabled: Boolean) {
    isEnabled = enabled
}

/** The same, for callers that pass the views as arguments. */
fun makeVisible(vararg views: View) = views.forEach { it.makeVisible() }

/**
 * Sets each passed view GONE in order; with no arguments nothing happens.
 */
fun makeGone(vararg views: View) = views.forEach { it.makeGone() }

/**
 * Same for INVISIBLE, which hides the views but keeps their layout space.
 */
fun makeInvisible(vararg views: View) = views.forEach { it.makeInvisible() }

/** hideWithCircularReveal in call form, for callers that pass the view. */
@JvmName("hideWithCircularRevealOf")
fun hideWithCircularReveal(view: View?) = view.hideWithCircularReveal()

/** setVisibleIf in call form, for callers that pass the view. */
@JvmName("setVisibleIfOf")
fun setVisibleIf(view: View, visible: Boolean) = view.setVisibleIf(visible)

/** setDebouncedClickListener in call form, for callers that pass the view. */
@JvmName("setDebouncedClickListenerOf")
fun setDebouncedClickListener(view: View?, block: () -> Unit) = view.setDebouncedClickListener(block)

/**
 * setDoubleBorderBackground under the names the coupon cards pass: a gradient border from
 * colorGradientStartHex to colorGradientEndHex around a colorInnerStartHex fill, with 8dp corners.
 */
fun View.setDoubleBorderBackground(
    borderWidth: Float,
    colorGradientStartHex: String,
    colorGradientEndHex: String,
    colorInnerStartHex: String,
) = setDoubleBorderBackground(
    cornerRadius = 8f,
    strokeColorStart = colorGradientStartHex,
    strokeColorEnd = colorGradientEndHex,
    fillColor = colorInnerStartHex,
    borderWidth = borderWidth,
)

/** setSelectableForeground in the call form, with the view as argument. */
@JvmName("setSelectableForegroundOf")
fun setSelectableForeground(view: View) = view.setSelectableForeground()

/** animateCarouselTint in call form, for callers that pass the carousel. */
@JvmName("animateCarouselTintOf")
fun animateCarouselTint(view: ExploreCarouselView) = view.animateCarouselTint()

/** animateHighlightedCarouselTint in call form, for callers that pass the carousel. */
@JvmName("animateHighlightedCarouselTintOf")
fun animateHighlightedCarouselTint(view: ExploreCarouselHighlightedView) = view.animateHighlightedCarouselTint()

/**
 * Call form of [View.setBottomRoundedBackground] for a colour that may be missing; a null colour
 * is read like any unparsable one (white).
 */
@JvmName("setBottomRoundedBackgroundOf")
fun setBottomRoundedBackground(view: View, cornerRadius: Float, colorString: String?) =
    view.setBottomRoundedBackground(cornerRadius, colorString.orEmpty())

/** [View.setSolidRoundedBackground] for a colour that may be missing; a null colour leaves the background as it is. */
@JvmName("setSolidRoundedBackgroundOrKeep")
fun View.setSolidRoundedBackground(cornerRadius: Float, colorString: String?) {
    // it is non-null here, so the call resolves to the String overload and does not recurse. A
    // null colour returns without touching the background.
    colorString?.let { setSolidRoundedBackground(cornerRadius, it) }
}
