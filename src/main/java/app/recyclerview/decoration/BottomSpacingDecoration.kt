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

}
