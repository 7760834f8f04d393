/*
 * Builds an image path under the external cache directory; if that directory is null, the template
 * writes the text null.
 */
package app.tip.status

import android.content.Context

internal fun Context.getImageCachePath(id: String): String =
    "${externalCacheDir?.absolutePath}/image/$id"
