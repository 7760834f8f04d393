package app.recyclerview.decoration

import android.graphics.Rect

/**
 * Matching items get leftSpacing pixels on the left; other sides are untouched.
 */
class LeftSpacingDecoration(
    private val leftSpacing: Int,
    vararg rules: ConditionalItemDecoration.OffsetRule?
) : ConditionalItemDecoration(*rules) {

    override fun applyOffsets(outRect: Rect) {
        outRect.left = leftSpacing
    }

    companion object {
        /** The decoration with its rules given as one array, under the name offsetRules. */
        operator fun invoke(
            leftSpacing: Int,
            offsetRules: Array<out ConditionalItemDecoration.OffsetRule?>
        ) = LeftSpacingDecoration(leftSpacing, *offsetRules)
    }
}
