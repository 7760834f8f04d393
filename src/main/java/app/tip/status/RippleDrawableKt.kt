/*
 * Builds a rounded-rectangle button background whose ripple uses a colour shifted 20 percent from
 * the base colour. The shift brightens each RGB channel when every channel can grow without
 * reaching 255; otherwise it darkens them all. Alpha is kept in both cases.
 */
package app.tip.status

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * The mask and the content share one corner radius, so the ripple stays inside the same rounded
 * outline that is drawn.
 */
fun createRippleDrawable(color: Int, cornerRadius: Float): Drawable {
    val pressedColor = ColorStateList.valueOf(
        shiftColor(color, 0.2)
    )
    val mask = createRoundRectShape(cornerRadius, color)
    val content = createColoredRoundRect(color, cornerRadius)
    return RippleDrawable(pressedColor, mask, content)
}

/**
 * All eight radii (x and y for four corners) are equal, and the null inset arguments give a solid
 * shape with no inner hole.
 */
private fun createRoundRectShape(
    cornerRadius: Float,
    color: Int
): ShapeDrawable {
    return ShapeDrawable(
        RoundRectShape(
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            ),
            null, null
        )
    ).apply {
        paint.style = Paint.Style.FILL
        paint.color = color
    }
}

/**
 * Draws the visible fill under the ripple; its radii match the mask built above.
 */
private fun createColoredRoundRect(
    color: Int,
    cornerRadius: Float
): Drawable {
    val radii = FloatArray(8).apply { Arrays.fill(this, cornerRadius) }
    val shape = RoundRectShape(radii, null, null)
    return ShapeDrawable(shape).apply {
        paint.color = color
    }
}

/**
 * Example: 0xFF3366CC has channels 51, 102 and 204. Since 204 × 1.2 = 244.8 is below 255, it
 * brightens to 61, 122 and 244. Pure white darkens to 204 per channel.
 */
private fun shiftColor(color: Int, factor: Double): Int {
    return if (canBrightenColor(color, factor)) {
        brightenColor(color, factor)
    } else {
        darkenColor(color, factor)
    }
}

/**
 * The result is capped at 255 and truncated toward zero.
 */
private fun brightenChannel(c: Int, factor: Double): Int {
    return min(c + c * factor, 255.0).toInt()
}

private fun canBrightenChannels(color: Int, factor: Double): Boolean {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    return (r + r * factor < 255)
            && (g + g * factor < 255)
            && (b + b * factor < 255)
}

private fun brightenColor(color: Int, factor: Double): Int {
    val r = brightenChannel(Color.red(color), factor)
    val g = brightenChannel(Color.green(color), factor)
    val b = brightenChannel(Color.blue(color), factor)
    return Color.argb(Color.alpha(color), r, g, b)
}

/**
 * Each channel is passed on as if it were a whole colour. Its red and green bytes are then zero,
 * so each call tests only that one channel value times (1 + factor) against 255.
 */
private fun canBrightenColor(color: Int, factor: Double): Boolean {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    return canBrightenChannels(r, factor)
            && canBrightenChannels(g, factor)
            && canBrightenChannels(b, factor)
}

/**
 * The result is floored at 0 and truncated, so 255 with factor 0.2 gives 204.
 */
private fun darkenChannel(c: Int, factor: Double): Int {
    return max((c - c * factor), 0.0).toInt()
}

private fun darkenColor(color: Int, factor: Double): Int {
    val r = darkenChannel(Color.red(color), factor)
    val g = darkenChannel(Color.green(color), factor)
    val b = darkenChannel(Color.blue(color), factor)
    return Color.argb(Color.alpha(color), r, g, b)
}
