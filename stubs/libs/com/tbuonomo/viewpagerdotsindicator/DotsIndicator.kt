// Stand-in for DotsIndicator (com.tbuonomo:dotsindicator), which isn't served here in a form Maven
// can resolve (its POM imports a Compose BOM the registry lacks). It shows one dot per page of the
// attached ViewPager2, the current page's dot drawn wider, and follows page changes and adapter
// updates. The library's styling attributes and animations are not part of it.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Each page selection, and each insert, removal or full change of the adapter, rebuilds every dot;
 * the selected dot is 2.5 times as wide, 40 by 16 dp against 16 by 16. attachTo moves both
 * listeners off any earlier pager and adapter, and throws before changing anything when the pager
 * has no adapter.
 */
class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val dotSize = 16 * resources.displayMetrics.density
    private val dotSpacing = 4 * resources.displayMetrics.density
    private val dotsLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private var pager: ViewPager2? = null
    private var pagerAdapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = refreshDots()
    }
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refreshDots()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refreshDots()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refreshDots()
    }

    init {
        addView(dotsLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun attachTo(viewPager2: ViewPager2) {
        val adapter = checkNotNull(viewPager2.adapter) {
            "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator"
        }
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pagerAdapter?.unregisterAdapterDataObserver(adapterObserver)
        pager = viewPager2
        pagerAdapter = adapter
        viewPager2.registerOnPageChangeCallback(pageCallback)
        adapter.registerAdapterDataObserver(adapterObserver)
        refreshDots()
    }

    private fun refreshDots() {
        val count = pagerAdapter?.itemCount ?: 0
        val current = pager?.currentItem ?: 0
        dotsLayout.removeAllViews()
        for (i in 0 until count) {
            val selected = i == current
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    cornerRadius = dotSize / 2
                    setColor(if (selected) Color.DKGRAY else Color.LTGRAY)
                }
            }
            val width = if (selected) dotSize * 2.5f else dotSize
            dotsLayout.addView(dot, LinearLayout.LayoutParams(width.toInt(), dotSize.toInt()).apply {
                marginStart = dotSpacing.toInt()
                marginEnd = dotSpacing.toInt()
            })
        }
    }
}
