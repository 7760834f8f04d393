/*
 * Holds Open Graph fields for one page: title, url, imageUrl and type default to empty strings,
 * the rest to null.
 */
package app.model.opengraph

data class OpenGraphMetaData(
    val title: String = "",
    var url: String = "",
    val imageUrl: String = "",
    val type: String = "",
    val description: String? = null,
    val audioUrl: String? = null,
    val determiner: String? = null,
    val locale: String? = null,
    val alternateLocales: Array<String>? = null,
    val siteName: String? = null,
    val videoUrl: String? = null
)
