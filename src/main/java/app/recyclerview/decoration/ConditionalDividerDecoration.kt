/*
 * Draws a horizontal line below each list item whose adapter position passes the given predicate,
 * and reserves the same height beneath that item. getItemOffsets and onDraw apply the same test,
 * so the space and the line always appear together. The stroke width is converted from dp to
 * pixels once, when the object is built.
 */
package app.recyclerview.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ConditionalDividerDecoration(
    context: Context,
    color: Int,
    strokeWidthDp: Float,
    private val ruleEvaluation: (position: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The dp value becomes the pixel stroke width, which is also the reserved height. For example,
     * 1 dp at density 2.0 gives a 2 px stroke and a 2 px bottom offset.
     */
    private val dividerPaint = Paint().apply {
        this.color = color
        this.strokeWidth = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidthDp,
                context.resources.displayMetrics
            )
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Items being removed can report NO_POSITION (-1), and the predicate receives that value
        // unchanged.
        val position = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition

        // The predicate runs first. The bound check then rejects positions at or past the current
        // item count, and such items get an empty offset.
        if (ruleEvaluation(position) && position < state.itemCount) {
            outRect.set(
                0, 0, 0, dividerPaint.strokeWidth.toInt()
            )
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The line is drawn half a stroke below the child's bottom, so the stroke exactly fills
        // the reserved gap. For example, a 4 px stroke is centred at bottom+2 and spans bottom to
        // bottom+4.
        val offset = (dividerPaint.strokeWidth / 2).toInt()

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams)
                .absoluteAdapterPosition

            if (ruleEvaluation(position) && position < state.itemCount) {
                canvas.drawLine(
                    child.left.toFloat(),
                    (child.bottom + offset).toFloat(),
                    child.right.toFloat(),
                    (child.bottom + offset).toFloat(),
                    dividerPaint
                )
            }
        }
    }
}
