package ok

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing (px) above the rows the predicate counts as first, so the list starts clear of the
 * toolbar; the other rows get no offset.
 */
class FirstItemSpacingDecoration(
    private val spacing: Int,
    private val predicate: ItemDecorationFilter.PositionPredicate
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && predicate.isFirstItem(position)) {
            outRect.top = spacing
        }
    }
}
