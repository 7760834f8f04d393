/*
 * Base class for decorations that set offsets only when every rule accepts the item's adapter
 * position. Subclasses choose which side of outRect to set, and to what size, in applyOffsets.
 */
package app.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ConditionalItemDecoration(
    private vararg val rules: OffsetRule?
) : RecyclerView.ItemDecoration() {

    fun interface OffsetRule {
        fun matches(position: Int): Boolean
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // This can be NO_POSITION (-1), which is passed to the rules unchanged.
        val position = parent.getChildAdapterPosition(view)

        if (matchesAllRules(position)) {
            applyOffsets(outRect)
        }
    }

    private fun matchesAllRules(position: Int): Boolean {
        // A null rule counts as a match, and an empty rule list matches every position. When any
        // rule fails, outRect is left untouched.
        return rules.all { rule -> rule?.matches(position) ?: true }
    }

    /**
     * Apply the concrete offsets (e.g., left) when all rules match.
     */
    abstract fun applyOffsets(outRect: Rect)
}
