/*
 * Holds string helpers for text, links and colours: null or empty fallbacks, clipboard copy, URL
 * encoding, Uri parsing, domain detection by regex, scheme checks, and a hash that turns any text
 * into a stable hex colour. Most helpers return an empty string rather than null when nothing is
 * found. The link checks test prefixes or substrings instead of parsing.
 */
package app.tip.status

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.util.Patterns
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Locale
import kotlin.random.Random

/**
 * An empty string falls back to the default just as null does.
 */
fun String?.orDefault(default: String): String =
    if (isNullOrEmpty()) default else this

fun String.copyToClipboard(context: Context) {
    // The text also serves as the clip label. A null clipboard service means nothing is copied.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = ClipData.newPlainText(this, this)
    clipboard?.setPrimaryClip(clipData)
}

/**
 * Decodes as UTF-8, with null or empty input giving an empty string.
 */
fun urlDecode(str: String?): String {
    return if (str.isNullOrEmpty()) "" else URLDecoder.decode(str, "UTF-8")
}

/**
 * Encodes as UTF-8 for query use, so spaces become plus signs.
 */
fun urlEncode(str: String?): String {
    return if (str.isNullOrEmpty()) "" else URLEncoder.encode(str, "UTF-8")
}

/**
 * Text without a scheme usually has no parsed host, so it returns an empty string.
 */
fun String.extractHost(): String {
    val uri = Uri.parse(this)
    return uri?.host ?: ""
}

/**
 * Returns an empty string when the parameter is absent or the Uri is not hierarchical.
 */
fun String.getQueryParam(param: String): String {
    val uri = Uri.parse(this)
    return uri?.getQueryParameter(param) ?: ""
}

fun String.findDomain(): String {
    // Matches a run of word characters, dots or hyphens that ends in a dot plus two or more
    // letters, followed by any path up to whitespace. Only the first match is returned.
    val regex = "\\b[\\w.-]+\\.[a-zA-Z]{2,}(?:/[^\\s]*)?\\b".toRegex()
    val matchResult = regex.find(this)
    return matchResult?.value ?: ""
}

/**
 * Any other scheme, or none at all, gets an http prefix, so text beginning with www is turned into
 * an http link.
 */
fun String.ensureHttpScheme(): String =
    if (!startsWith("http://") && !startsWith("https://")) "http://$this" else this

/**
 * Only a lowercase first character is titlecased, using the default locale, and the rest is kept
 * as is.
 */
fun String.capitalizeFirst(): String {
    if (isEmpty()) return this
    val firstChar = this[0]
    return (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()) + substring(
        1
    )
}

fun String.stringToColor(): String {
    return "#" + wordHashLookup(stringHash(this))
}

/**
 * Computes acc × 31 + code for each character, and overflow wraps. For example, "a" hashes to 97.
 */
fun stringHash(str: String) = str.fold(0) { acc, c -> (acc shl 5) - acc + c.code }

/**
 * Keeps the low 24 bits as six uppercase hex digits, so 97 becomes 000061 and a negative hash
 * still yields six digits.
 */
fun wordHashLookup(num: Int) = num.and(0xFFFFFF).toString(16).uppercase(Locale.getDefault()).padStart(6, '0')

/**
 * "16:9" gives about 1.78. Anything other than two nonzero numbers, such as "0:5", "abc" or
 * "4:3:1", gives 1.
 */
fun String.parseAspectRatio(): Float {
    val ratioList = this.split(":")
    return if (ratioList.size == 2 && ratioList[0].toFloatOrNull().let { it != null && it != 0f } && ratioList[1].toFloatOrNull().let { it != null && it != 0f }) {
        ratioList[0].toFloat() / ratioList[1].toFloat()
    } else {
        1f
    }
}

private val alphanumericChars = ('a'..'z') + ('A'..'Z') + ('0'..'9')

/**
 * The length is end - start + 1, which is five characters by default, and start greater than end
 * gives an empty string.
 */
fun randomAlphanumeric(start: Int = 1, end: Int = 5) =
    (start..end)
        .map { alphanumericChars[Random.nextInt(0, alphanumericChars.size)] }
        .joinToString("")

/**
 * Only links containing the redirect host text get the pairs. Each pair is appended after any
 * existing query, so repeated keys appear twice.
 */
fun String.appendTrackingParams(map: Map<String, String>): String {
    return if (this.contains("redirect.betapp.example")) {
        val uri = Uri.parse(this)
        val builder = uri.buildUpon()

        map.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        builder.toString()
    } else {
        this
    }
}

/**
 * A plain substring test, so a matching host anywhere, even inside a query, counts.
 */
val String.isAppDomain: Boolean
    get() = contains("redirect.betapp.example") ||
            contains("landing.betapp.example") ||
            contains("promo.betapp.example")

val String.isWebOrAppLink: Boolean
    get() = isNotEmpty() && (startsWith("betapp://") || startsWith("http://") || startsWith("https://"))

val String.isAppDeepLink: Boolean
    get() = isNotEmpty() && startsWith("betapp://")

val String.isWebUrl: Boolean
    get() = startsWith("http://") || startsWith("https://") || startsWith("www.")

val String.isEmail: Boolean
    get() = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Uses the same pattern as findDomain.
 */
val String.containsDomain: Boolean
    get() = "\\b[\\w.-]+\\.[a-zA-Z]{2,}(?:/[^\\s]*)?\\b".toRegex().find(this)?.value?.isNotEmpty() == true

/**
 * A deep link does not match isWebUrl, so it counts as plain text.
 */
val String.isPlainText: Boolean
    get() = isNotEmpty() && !isWebUrl
