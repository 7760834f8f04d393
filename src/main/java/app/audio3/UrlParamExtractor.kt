package app.audio3

import android.net.Uri

/**
 * Reads parts of a link (a deeplink or a banner url). A part that is missing, or a link that can't
 * be read, gives an empty string.
 */
class UrlParamExtractor {

    fun extractHost(url: String): String =
        try {
            Uri.parse(url).host.orEmpty()
        } catch (e: Exception) {
            ""
        }

    fun extractParam(url: String, name: String): String =
        try {
            Uri.parse(url).getQueryParameter(name).orEmpty()
        } catch (e: Exception) {
            ""
        }
}
