/*
 * Turns a Uri into a local file path. Paths that already contain a file scheme are returned
 * directly; all others are copied into the app cache directory, named with the extension found
 * from the Uri, and that copy's path is returned. Copy errors are only printed, so callers can
 * receive an empty or partial file.
 */
package app.tip.status

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun getFilePath(context: Context, uri: Uri, keepRealFileName: Boolean): String {
    if (uri.path?.contains("file://") == true) return uri.path!!

    return copyUriToCache(context, uri, keepRealFileName).path
}

/**
 * Without keepRealFileName, the name has no timestamp, so every call writes the same temp_file_
 * file. With it, names are unique per second.
 */
private fun copyUriToCache(context: Context, uri: Uri, keepRealFileName: Boolean): File {
    // An unknown extension leaves the name ending in a bare dot.
    val ext = uri.getExt(context) ?: ""

    val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
    val filename =
        "temp_file_${if (keepRealFileName) dateFormat.format(Date()) else ""}.${ext}"
    // createNewFile does nothing if the file exists; opening the output stream below truncates it.
    val file = File(context.cacheDir, filename).also {
        it.createNewFile()
    }

    var input: InputStream? = null
    var output: FileOutputStream? = null

    try {
        // The Sentry factory wraps the stream so that file writes are instrumented.
        output = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
        // A null stream copies nothing and leaves an empty file.
        input = context.contentResolver.openInputStream(uri)

        input?.copyStream(output)

        output.flush()

    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closing happens in finally so that both streams are released even after a failed copy.
        input?.close()
        output?.close()
    }

    return file
}

private fun InputStream.copyStream(output: OutputStream) {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var bytesRead: Int
    // read returns -1 at the end of the stream, which ends the loop.
    while (read(buffer).also { bytesRead = it } > 0) {
        output.write(buffer, 0, bytesRead)
    }
}

/**
 * Content Uris get their extension from the resolver's MIME type. Other Uris derive it from the
 * path, and the result is null when neither is known.
 */
private fun Uri.getExt(context: Context): String? {
    return when (scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            val mime = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(this))
        }

        else -> {
            this.path?.let {
                val fileUri = Uri.fromFile(File(it))
                MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
            }
        }
    }
}

/** getFilePath with the context as receiver. */
@JvmName("getFilePathOf")
fun Context.getFilePath(uri: Uri, keepRealFileName: Boolean): String = getFilePath(this, uri, keepRealFileName)
