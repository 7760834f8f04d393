package app.solmelin

import android.content.Context
import android.widget.FrameLayout

/** The frame that hosts a tip card's compose content. */
abstract class AbstractSolmeLinView(context: Context) : FrameLayout(context)
