package com.calnonia.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.view.decoration.condition.ItemDecorationCondition

/**
 * Adds [bottomOffset] pixels (negative values pull the next row up) below each row whose adapter
 * position meets every condition. Rows without a position (being removed) are left alone.
 */
class LastItemDecoration(
    private val bottomOffset: Int,
    private vararg val conditions: ItemDecorationCondition
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && conditions.all { it.applies(position) }) {
            outRect.bottom = bottomOffset
        }
    }
}
