/*
 * Draws an integer sample array as evenly spaced vertical bars and lets touches set the position.
 * setSample and the progress setter both store state and invalidate, so onDraw repaints with the
 * latest samples and split point. onTouchEvent maps the touch x to a percentage, writes it through
 * the same setter and reports it to the listener as a user change.
 */
package com.calnonia.view.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.waveform.OnProgressChangedListener

/**
 * A seek bar drawn as a row of bars, one a sample. Progress runs from 0 to 100; the bars left of
 * it are drawn in the progress colour.
 */
class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var sample: IntArray? = null
    private var listener: OnProgressChangedListener? = null
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    var progress: Int = 0
        set(value) {
            // Values outside 0..100, such as touches past either edge, are clamped here.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    fun setSample(samples: IntArray) {
        sample = samples
        invalidate()
    }

    fun setOnProgressChanged(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val samples = sample ?: return
        if (samples.isEmpty() || width == 0) return
        // Kept at least 1 so an all-zero sample set cannot divide by zero. Bar heights scale
        // against the largest sample.
        val max = (samples.maxOrNull() ?: 1).coerceAtLeast(1)
        // With width 300 and 100 samples, step is 3 px, so each bar is 1.8 px wide with a 1.2 px
        // gap. Progress 50 puts done at 150, so bars 0-49 use the progress colour.
        val step = width.toFloat() / samples.size
        val done = width * progress / 100f
        samples.forEachIndexed { index, value ->
            val left = index * step
            val barHeight = height * value.toFloat() / max
            // Centres the bar vertically.
            val top = (height - barHeight) / 2
            canvas.drawRect(left, top, left + step * 0.6f, top + barHeight, if (left < done) progressPaint else backgroundPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout the width is 0 and the division below could not run, so the touch is
        // refused.
        if (!isEnabled || width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // A touch at x 75 in a 300 px view gives 25.
                progress = (event.x * 100 / width).toInt()
                listener?.onProgressChanged(this, progress, true)
                // Consuming ACTION_DOWN is what makes the view receive the move and up events that
                // follow.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
