/*
 * Sets the text, then paints it with a clamped linear gradient from (0, 0) to (measured text
 * width, text size), so the two colors spread across the text itself.
 */
package app.audio3

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

fun TextView.setGradientText(fullString: String, startColor: Int, endColor: Int) {
    text = fullString
    val width = paint.measureText(fullString)
    val textShader: Shader = LinearGradient(
        0f, 0f, width, textSize,
        intArrayOf(startColor, endColor), null, Shader.TileMode.CLAMP
    )
    paint.shader = textShader
}
