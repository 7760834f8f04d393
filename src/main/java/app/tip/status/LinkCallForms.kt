package app.tip.status

/*
 * Call forms of the link checks in TextUtilsKt, for callers that pass the text as an argument.
 */

@JvmName("isAppDeepLinkOf")
fun isAppDeepLink(text: String): Boolean = text.isAppDeepLink

@JvmName("isWebUrlOf")
fun isWebUrl(text: String): Boolean = text.isWebUrl

@JvmName("isPlainTextOf")
fun isPlainText(text: String): Boolean = text.isPlainText

@JvmName("appendTrackingParamsOf")
fun appendTrackingParams(url: String, map: Map<String, String>): String = url.appendTrackingParams(map)
