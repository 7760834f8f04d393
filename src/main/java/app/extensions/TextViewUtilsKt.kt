package app.extensions

import Kh.a_2
import Kh.e_2
import Kh.g_2
import Lh.c_2
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * A null clipboard service makes this a no-op.
 */
fun TextView.copyToClipboard(label: String = "") {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    val clip = ClipData.newPlainText(label, this.text)
    clipboard?.setPrimaryClip(clip)
}

fun TextView.setTextAndSelect(text: String?) {
    // Null input is shown as empty text.
    this.text = text ?: ""
    // A TextView scrolls marquee-ellipsized text only while selected.
    this.isSelected = true
}

fun TextView.setMarkdownWithLinks(
    text: String,
    onLink: ((url: String) -> Unit)? = null,
) {
    val builder = e_2.a(context)
        .a(Qh.e_2.m())
        .a(Yh.a_2.n())
    // A link callback is registered only when onLink is given.
    if (onLink != null) {
        builder.a(object: a_2() {
            override fun e(builder: g_2.b_2) {
                // Only the link string reaches the callback; the first argument is ignored.
                builder.i { _, link ->
                    onLink(link)
                }
            }
        })
    }
    val markwon = builder.build()
    // Markdown joins single line breaks into one paragraph, so each newline becomes an HTML break
    // first; for example "a\nb" is passed on as "a<br/>b".
    val markdown = text.replace("\n", "<br/>")
    markwon.c(this, markdown)
}

@SuppressLint("CheckResult")
fun TextView.setMarkdownWithColor(
    text: String,
    @ColorInt linkColor: Int,
) {
    val markwon = e_2.a(context)
        .a(Qh.e_2.m())
        .a(Yh.a_2.n())
        .a(object: a_2() {
            override fun b(builder: c_2.a_2) {
                builder.E(linkColor)
            }
        })
        .build()
    val markdown = text.replace("\n", "<br/>")
    markwon.c(this, markdown)
}

@SuppressLint("CheckResult")
fun TextView.setMarkdownWithoutUnderline(
    text: String,
    onLink: (url: String) -> Unit,
) {
    val markwon = e_2.a(context)
        .a(object: a_2() {
            override fun b(builder: c_2.a_2) {
                builder.D(false)
            }

            override fun e(builder: g_2.b_2) {
                builder.i { _, link ->
                    onLink(link)
                }
            }
        })
        .build()
    val markdown = text.replace("\n", "<br/>")
    markwon.c(this, markdown)
}
