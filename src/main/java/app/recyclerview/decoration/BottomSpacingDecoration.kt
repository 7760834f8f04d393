package app.recyclerview.decoration

import android.graphics.Rect

/**
 * Matching items get bottomSpacing pixels at the bottom; other sides are untouched.
 */
class BottomSpacingDecoration(
    private val bottomSpacing: Int,
    vararg rules: ConditionalItemDecoration.OffsetRule?
) : ConditionalItemDecoration(*rules) {
    override fun applyOffsets(outRect: Rect) {
        outRect.bottom = bottomSpacing
    }

    companion object {
        /** The decoration with its rules given as one array, under the name offsetRules. */
        operator fun invoke(
            bottomSpacing: Int,
            offsetRules: Array<out ConditionalItemDecoration.OffsetRule?>
        ) = BottomSpacingDecoration(bottomSpacing, *offsetRules)
    }
}
