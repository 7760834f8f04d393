/*
 * Holds immutable settings for the link preview, which can only be built through the mutable
 * Builder. By default the outline is on, and the title, description and URL are limited to 2, 3
 * and 1 lines.
 */
package linkpreview2

class CardLinkPreviewProperties private constructor(
    val drawWithCardOutline: Boolean,
    val maxNumberOfLinesForTitle: Int,
    val maxNumberOfLinesForDescription: Int,
    val maxNumberOfLinesForUrl: Int
) {

    data class Builder(
        var drawWithCardOutline: Boolean = true,
        var maxNumberOfLinesForTitle: Int = 2,
        var maxNumberOfLinesForDescription: Int = 3,
        var maxNumberOfLinesForUrl: Int = 1
    ) {
        fun build() = CardLinkPreviewProperties(
            drawWithCardOutline, maxNumberOfLinesForTitle,
            maxNumberOfLinesForDescription, maxNumberOfLinesForUrl
        )
    }
}
