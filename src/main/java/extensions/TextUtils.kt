package extensions

import android.widget.TextView

/** Text helpers in object form for the rows that call TextUtils.x. */
object TextUtils {
    /** Sets the text on the view; a null text leaves it empty. */
    fun setText(view: TextView, text: String?) {
        view.text = text.orEmpty()
    }
}
