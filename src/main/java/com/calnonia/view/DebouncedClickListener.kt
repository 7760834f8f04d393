/*
 * Drops clicks that arrive within debounceIntervalMs of the previous click on the same view,
 * timing each view separately.
 */
package com.calnonia.view

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedClickListener(private val debounceIntervalMs: Long) : View.OnClickListener {

    /**
     * Weak keys let views that are no longer referenced elsewhere leave the map.
     */
    private val lastClickTimes = WeakHashMap<View, Long>()

    override fun onClick(clickedView: View) {
        val lastClickTime = lastClickTimes[clickedView]
        // Every click, even a dropped one, resets the timer. With a 500 ms interval, taps every
        // 300 ms fire only the first.
        val currentClickTime = SystemClock.uptimeMillis().also {
            lastClickTimes[clickedView] = it
        }

        if (lastClickTime == null || abs(currentClickTime - lastClickTime) > debounceIntervalMs) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(clickedView: View)
}
