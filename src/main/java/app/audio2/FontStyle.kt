package app.audio2

import android.graphics.Typeface
import com.calnonia.R

/**
 * The app's text faces: the font resource and the style applied on top of it.
 */
enum class FontStyle(val fontRes: Int, val style: Int) {
    NEW_YORK_LARGE_SEMI_BOLD_ITALIC(R.font.heading, Typeface.BOLD_ITALIC),
}
