/*
 * Sets the right offset to a fixed pixel amount for items that pass every rule. Rules are passed
 * only as varargs.
 */
package app.recyclerview.decoration

import android.graphics.Rect

class RightSpacingDecoration(
    private val rightSpacing: Int,
    vararg rules: ConditionalItemDecoration.OffsetRule?
) :
    ConditionalItemDecoration(*rules) {

    override fun applyOffsets(outRect: Rect) {
        outRect.right = rightSpacing
    }

}
