// Stand-in for Hauler (app.futured.hauler:hauler), which isn't served here: a FrameLayout whose
// content follows a vertical drag and, released past a quarter of the view's height, is dismissed
// through the OnDragDismissedListener; a shorter drag puts it back.
package app.futured.hauler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class HaulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: OnDragDismissedListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startY = 0f
    private var dragging = false

    fun setOnDragDismissedListener(listener: OnDragDismissedListener) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY - startY) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dy = event.rawY - startY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = event.rawY
            MotionEvent.ACTION_MOVE -> moveContent(dy)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(dy) > height / 4f) {
                    listener?.onDismissed(if (dy < 0) DragDirection.UP else DragDirection.DOWN)
                } else {
                    moveContent(0f)
                }
            }
        }
        return true
    }

    private fun moveContent(dy: Float) {
        for (i in 0 until childCount) getChildAt(i).translationY = dy
    }
}
