/*
 * A ViewPager that ignores all touches, so pages change only when code changes them. It also
 * replaces ViewPager's private scroller through reflection, so each page change animates for a
 * fixed time.
 */
package com.calnonia.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

  init {
    setupScroller()
  }

  // Replaces ViewPager's scroller field "F" with one of fixed duration
  private fun setupScroller() {
    // If the field lookup or assignment fails, the error is printed and ViewPager keeps its own
    // scroller.
    try {
      val viewPagerClass = ViewPager::class.java
      val fField = viewPagerClass.getDeclaredField("mScroller")
      fField.isAccessible = true
      fField.set(this, FixedSpeedScroller(context))
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * Returning false here and in onTouchEvent means swipes never page, while child views still get
   * the touches.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return false
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return false
  }

  inner class FixedSpeedScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
      // The requested duration is ignored, so every scroll lasts 350 ms, however far it goes.
      super.startScroll(startX, startY, dx, dy, 350)
    }
  }
}
