/*
 * Shows linked text in Compose by hosting an AppCompatTextView. The factory creates the view once,
 * and update reapplies the text, size, colour, linkifiers and movement method on every
 * recomposition. Links respond to taps only because a movement method is set.
 */
package app.tip.status

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

/**
 * A text view inside Compose whose links are made by the given linkifiers. color is a colour
 * resource and fontSize is in sp. With onLinkClick set, a tapped link goes to it instead of
 * opening its URL.
 */
@Composable
fun LinkifiedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Float,
    color: Int,
    onLinkClick: ((String) -> Unit)? = null,
    mentionLinkifier: (AppCompatTextView) -> Unit = {},
    urlLinkifier: (AppCompatTextView) -> Unit = {},
) {
    // Text is set before the linkifiers run, since setting it replaces any spans added earlier.
    // Mentions are linkified before URLs.
    AndroidView(
        modifier = modifier,
        factory = { context -> AppCompatTextView(context) },
        update = { textView ->
            textView.text = text
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
            textView.setTextColor(ContextCompat.getColor(textView.context, color))
            mentionLinkifier(textView)
            urlLinkifier(textView)
            textView.movementMethod =
                if (onLinkClick == null) LinkMovementMethod.getInstance() else LinkCallbackMovement(onLinkClick)
        },
    )
}

/**
 * A new instance is created on each update when onLinkClick is set.
 */
private class LinkCallbackMovement(private val onLinkClick: (String) -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only the finger-up event is intercepted; all other events get the default link handling.
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
            // Converts view coordinates to layout coordinates. For example, a touch at x=50 with
            // 16px left padding and no scroll becomes layout x=34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // When several spans cover the offset, only the first is used. A tap on plain text
            // finds no span and falls through to the default handling.
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (span != null) {
                onLinkClick(span.url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
