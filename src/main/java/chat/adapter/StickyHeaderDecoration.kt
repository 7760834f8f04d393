/*
 * Draws the header row for the topmost visible item as a pinned overlay above a RecyclerView. When
 * the next header scrolls into contact, the pinned header is pushed up or faded out. onDrawOver
 * finds the top child and walks back with headerPredicate to its header position. It then reuses,
 * or creates and binds, a view holder cached in stickyHolder. Any adapter data change or parent
 * layout change clears that cache, so the next draw rebuilds it, and a touch listener intercepts
 * down events over the header.
 */
package chat.adapter

import app.tip.status.getResourceDrawable
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R

class StickyHeaderDecoration(
    parent: RecyclerView,
    private val fadeHeader: Boolean,
    private val headerPredicate: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    init {
        // The observer is attached only if an adapter is already set at construction.
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                stickyHolder = null
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                stickyHolder = null
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                stickyHolder = null
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                stickyHolder = null
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                stickyHolder = null
            }
        })

        // Any layout pass of the parent drops the cached holder, so the header is measured again
        // against the new size on the next draw.
        parent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                stickyHolder = null
            }
        })

        // Swallow touches that land on the sticky header
        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // A down event whose y is at or above the header's bottom edge is intercepted, so
                // rows under the header don't get it. With no cached holder the bound is 0.
                return if (e.action == MotionEvent.ACTION_DOWN && e.y <= stickyHolder?.second?.itemView?.bottom ?: 0) {
                    true
                } else false
            }
        })
    }

    /**
     * Holds the adapter position of the cached header paired with its bound holder. Null means the
     * next draw must create one.
     */
    private var stickyHolder: Pair<Int, RecyclerView.ViewHolder?>? = null

    /**
     * The header is laid out at 0,0, so translating by offset places it at that y. save and
     * restore keep the translation from leaking into later drawing.
     */
    private fun drawHeader(c: Canvas, header: View, offset: Int) {
        c.save()
        c.translate(0F, offset.toFloat())
        header.draw(c)
        c.restore()
    }

    /**
     * The holder is never attached to the RecyclerView, so it is measured by hand. Width is
     * resolved against the parent width minus horizontal padding, height is left unspecified, and
     * the header's layoutParams must be non-null.
     */
    private fun layoutHeader(parent: RecyclerView, header: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            header.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            header.layoutParams.height
        )

        header.measure(childWidthSpec, childHeightSpec)

        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    /**
     * Returns the first child whose decorated bounds, margins included, contain offset, with the
     * top inclusive and the bottom exclusive. For example, bounds 100..160 match offset 100 but
     * not 160.
     */
    private fun findChildAtOffset(parent: RecyclerView, offset: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val rect = Rect()
            parent.getDecoratedBoundsWithMargins(child, rect)
            if (rect.bottom > offset && rect.top <= offset) {
                return child
            }
        }
        return null
    }

    /**
     * Walks back from fromPosition, which is included, to the nearest position headerPredicate
     * accepts. It returns -1 when no header precedes, for example when the list starts with plain
     * rows.
     */
    private fun findHeaderPosition(fromPosition: Int): Int {
        var pos = fromPosition
        while (pos >= 0) {
            if (headerPredicate(pos))
                return pos
            pos--
        }
        return -1
    }

    private fun getOrCreateHeaderView(fromPosition: Int, parent: RecyclerView): View? {
        if (parent.adapter == null)
            return null
        val headerPos = findHeaderPosition(fromPosition)
        if (headerPos == -1)
            return null

        val headerType = parent.adapter?.getItemViewType(headerPos) ?: return null

        // A new holder is created, bound and laid out once, whenever the header position or its
        // view type differs from the cache. Otherwise the cached view is reused without rebinding.
        if (stickyHolder?.first != headerPos || stickyHolder?.second?.itemViewType != headerType) {
            val holder = parent.adapter?.createViewHolder(parent, headerType)
            holder?.let {
                parent.adapter?.onBindViewHolder(holder, headerPos)
                layoutHeader(parent, holder.itemView)
                stickyHolder = headerPos to holder
            }
            return holder?.itemView
        }
        return stickyHolder?.second?.itemView
    }

    /**
     * Places the header so its bottom sits on next's top. Without fade, drawing is clipped to the
     * pinned band starting at offset. With fade, alpha is the distance from offset to next's top
     * over next's height; for example, top 40, offset 0 and height 80 give 127.
     */
    private fun drawPushedHeader(c: Canvas, header: View, next: View, offset: Int) {
        c.save()
        if (!fadeHeader) {
            c.clipRect(0, offset, c.width, offset + header.height)
        } else {
            val alpha = ((next.top - offset).toFloat() / next.height * 255).toInt()
            c.saveLayerAlpha(RectF(0f, 0f, c.width.toFloat(), c.height.toFloat()), alpha)
        }
        c.translate(0F, (next.top - header.height).toFloat())
        header.draw(c)
        // This extra restore pops the alpha layer before the outer save is popped.
        if (fadeHeader)
            c.restore()
        c.restore()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Samples the child under the top-left content corner. If nothing is there, no header is
        // drawn.
        val topChild =
            parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat())
                ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        // A child with no known adapter position, such as one being animated out, gets no header
        // this frame.
        if (topChildPosition == RecyclerView.NO_POSITION)
            return

        val headerView = getOrCreateHeaderView(topChildPosition, parent) ?: return
        // The header layout must contain tvTitle, or the !! throws. Its background is set again on
        // every draw.
        val textView = headerView.findViewById<TextView>(R.id.tvTitle)
        textView!!.background = getResourceDrawable(R.drawable.rounded_message_sender, parent.context)

        // Probes the row just below the header's drawn bottom edge.
        val childInContact = findChildAtOffset(parent, headerView.bottom + parent.paddingTop)

        if (childInContact != null) {
            // If that row is itself a header, it pushes the sticky one up. Otherwise the sticky
            // header stays pinned at the top padding.
            if (headerPredicate(parent.getChildAdapterPosition(childInContact)))
                drawPushedHeader(c, headerView, childInContact, parent.paddingTop)
            else
                drawHeader(c, headerView, parent.paddingTop)
        }
    }
}
