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
}
