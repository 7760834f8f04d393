/*
 * Measures to stored video dimensions when both are non-zero; otherwise it falls back to
 * VideoView's own measuring.
 */
package com.calnonia.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

class CustomVideoView : VideoView {
    private var videoHeight = 0
    private var videoWidth = 0

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * With stored sizes, the parent's measure specs are ignored and the exact stored size is
     * reported.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoHeight == 0 || videoWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            setMeasuredDimension(videoWidth, videoHeight)
        }
    }
}
