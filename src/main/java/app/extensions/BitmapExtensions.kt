/*
 * Two bitmap helpers. cropCircle returns a new bitmap with the receiver inside a circular mask and
 * a coloured ring, on a canvas grown by borderWidth on every side. saveBitmapToTemp compresses a
 * bitmap into a timestamped file under a cache directory and returns that file's path.
 */
package app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.tip.status.getImageCachePath
import java.io.File
import java.io.IOException
import kotlin.math.min

/**
 * Example: a 100x80 bitmap with borderWidth 5 gives a 110x90 output, centre (55, 45) and radius
 * 40, so the circle fits the shorter side.
 */
fun Bitmap.cropCircle(borderWidth: Float, color: Int): Bitmap {
    val doubleBorderWidth = borderWidth * 2
    val centerX = width / 2
    val centerY = height / 2
    val radius = min(centerX, centerY).toFloat()

    val outputBitmap = Bitmap.createBitmap(width + doubleBorderWidth.toInt(), height + doubleBorderWidth.toInt(), Bitmap.Config.ARGB_8888)
    val bitmapCenterX = centerX + borderWidth
    val bitmapCenterY = centerY + borderWidth


    val paint = Paint()
    val canvas = Canvas(outputBitmap)
    canvas.drawARGB(0, 0, 0, 0)
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    canvas.drawCircle(bitmapCenterX, bitmapCenterY, radius, paint)
    // SRC_IN keeps bitmap pixels only where the filled circle was already drawn, which produces
    // the round crop.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, borderWidth, borderWidth, paint)
    paint.xfermode = null
    paint.style = Paint.Style.STROKE
    paint.color = color
    paint.strokeWidth = borderWidth
    // The stroke is centred on the circle's edge, so half its width overlaps the cropped image.
    canvas.drawCircle(bitmapCenterX, bitmapCenterY, radius, paint)
    return outputBitmap
}

fun Bitmap.saveBitmapToTemp(context: Context, fileName: String, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): String? {
    val path = context.getImageCachePath(fileName)

    File(path).mkdirs()

    val file = File("$path/temp${System.currentTimeMillis()}.png")

    // Returns null if opening or writing the file throws IOException, otherwise the written file's
    // path.
    return try {
        file.outputStream().use { out ->
            compress(compressFormat, quality, out)
            file.path
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}
