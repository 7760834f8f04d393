package extensions

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Writes the bitmap as a JPEG under the app's cache, named after name, and gives the file's path;
 * null when it can't be written.
 */
fun Bitmap.saveToCache(context: Context, name: String): String? {
    return try {
        val file = File(context.cacheDir, "${name}_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
