package app.recyclerview.decoration

import android.graphics.Rect

/**
 * Matching items get topSpacing pixels on the top; other sides are untouched.
 */
class TopSpacingDecoration(
    private val topSpacing: Int,
    vararg rules: ConditionalItemDecoration.OffsetRule?
) : ConditionalItemDecoration(*rules) {

    override fun applyOffsets(outRect: Rect) {
        outRect.top = topSpacing
    }

    companion object {
        /** The decoration with its rules given as one array, under the name offsetRules. */
        operator fun invoke(
            topSpacing: Int,
            offsetRules: Array<out ConditionalItemDecoration.OffsetRule?>
        ) = TopSpacingDecoration(topSpacing, *offsetRules)
    }
}
