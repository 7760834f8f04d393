/*
 * Fetches Open Graph metadata for a URL. It first resolves HTTP redirects by hand, then downloads
 * the final page with Jsoup, collects every meta tag whose property starts with "og:", and maps
 * the known keys into an OpenGraphMetaData. The suspend entry point runs all network work on
 * Dispatchers.IO and wraps the outcome in a Result, so callers receive a failure value instead of
 * an exception.
 */
package linkpreview

import app.model.opengraph.OpenGraphMetaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import java.net.HttpURLConnection
import java.net.URL

class OpenGraphFetcher {
    private val items: MutableList<Any> = arrayListOf()
    private val settings: LinkPreviewSettings = Constants()

    /**
     * Follows Location headers by hand until a non-3xx response, a 3xx without Location or
     * MAX_REDIRECTS hops. On any exception, or past the hop limit, it returns the last URL reached.
     */
    private fun followRedirects(urlString: String): String {
        var url = urlString
        var connection: HttpURLConnection? = null
        try {
            // The range 0..MAX_REDIRECTS allows up to 21 requests. Any response outside 300..399
            // reaches the break and ends the loop.
            for (hop in 0..MAX_REDIRECTS) {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                connection.connect()

                val responseCode = connection.responseCode
                if (responseCode in 300..399) {
                    val newUrl = connection.getHeaderField("Location")
                    if (newUrl != null) {
                        url = newUrl // Actualizar la URL con la redirección
                        continue
                    }
                }
                break
            }
        } catch (e: Exception) {
            println("Error al seguir redirecciones: ${e.message}")
        } finally {
            connection?.disconnect()
        }
        return url
    }

    private companion object {
        /** Redirect hops followed before giving up, as common HTTP clients do. */
        const val MAX_REDIRECTS = 20
    }

    suspend fun startFetchingMetadataAsync(url: URL): Result<OpenGraphMetaData> {
        return withContext(Dispatchers.IO) {
            try {
                val finalUrl = followRedirects(url.toString())

                // Because of ignoreHttpErrors, Jsoup parses error pages such as a 404 body instead
                // of throwing.
                val document = Jsoup.connect(finalUrl)
                    .userAgent("Mozilla/5.0")
                    .ignoreHttpErrors(true)
                    .get()
                val metaTags = document.select("meta[property^=og:]")
                val ogData = mutableMapOf<String, String>()

                for (tag in metaTags) {
                    val property = tag.attr("property")
                    val content = tag.attr("content")
                    // A repeated property overwrites the earlier one, so with two og:image tags
                    // only the last tag's content is kept.
                    ogData[property] = content
                }

                // A missing title, url, imageUrl or type defaults to an empty string, while the
                // other fields stay null. An og:alternateLocales value of "en_US,fr_FR" splits on
                // commas into two entries.
                val openGraphMetaData = OpenGraphMetaData(
                    title = ogData["og:title"] ?: "",
                    url = ogData["og:url"] ?: "",
                    imageUrl = ogData["og:image"] ?: "",
                    type = ogData["og:type"] ?: "",
                    description = ogData["og:description"],
                    audioUrl = ogData["og:audio"],
                    determiner = ogData["og:determiner"],
                    locale = ogData["og:locale"],
                    alternateLocales = ogData["og:alternateLocales"]?.split(",")
                        ?.toTypedArray(),
                    siteName = ogData["og:siteName"],
                    videoUrl = ogData["og:video"]
                )
                // A missing or empty og:url is replaced by the URL the caller passed, not the
                // redirected one.
                if (openGraphMetaData.url.isEmpty()) {
                    openGraphMetaData.url = url.toString()
                }
                return@withContext Result.success(openGraphMetaData)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }

    }
}
