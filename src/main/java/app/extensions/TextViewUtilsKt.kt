/*
 * Extension functions on TextView that copy its text to the clipboard, set text and mark the view
 * selected, or render a string as Markwon markdown with HTML. Each markdown function builds a new
 * Markwon instance on every call, turns every newline into a br tag, and then sets the rendered
 * result on the view. The three variants differ only in their plugins: an optional link callback,
 * a fixed link colour, or links without underline that go to a callback.
 */
package app.extensions

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.copyToClipboard(label: String = "") {
    // The nullable cast means that if no clipboard service is returned, the call does nothing
    // instead of throwing.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

    val clip = ClipData.newPlainText(label, this.text)
    clipboard?.setPrimaryClip(clip)
}

fun TextView.setTextAndSelect(text: String?) {
    // A null argument becomes an empty string, so the view never keeps its previous text.
    this.text = text ?: ""
    this.isSelected = true
}

fun TextView.setMarkdownWithLinks(
    text: String,
    onLink: ((url: String) -> Unit)? = null,
) {
    val builder = Markwon.builder(context)
        .usePlugin(io.noties.markwon.html.HtmlPlugin.create())
        .usePlugin(io.noties.markwon.linkify.LinkifyPlugin.create())
    // When onLink is null, Markwon's default link resolver stays in place; otherwise every tapped
    // link, including URLs found by LinkifyPlugin, goes only to onLink.
    if (onLink != null) {
        builder.usePlugin(object: AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver { _, link ->
                    onLink(link)
                }
            }
        })
    }
    val markwon = builder.build()
    // Markdown joins single newlines into one paragraph, so "a\nb" becomes "a<br/>b", which
    // HtmlPlugin renders as two lines.
    val markdown = text.replace("\n", "<br/>")
    markwon.setMarkdown(this, markdown)
}

@SuppressLint("CheckResult")
fun TextView.setMarkdownWithColor(
    text: String,
    @ColorInt linkColor: Int,
) {
    val markwon = Markwon.builder(context)
        .usePlugin(io.noties.markwon.html.HtmlPlugin.create())
        .usePlugin(io.noties.markwon.linkify.LinkifyPlugin.create())
        .usePlugin(object: AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                // Only the link colour is changed; other theme values keep Markwon's defaults.
                builder.linkColor(linkColor)
            }
        })
        .build()
    val markdown = text.replace("\n", "<br/>")
    markwon.setMarkdown(this, markdown)
}

@SuppressLint("CheckResult")
fun TextView.setMarkdownWithoutUnderline(
    text: String,
    onLink: (url: String) -> Unit,
) {
    // There is no LinkifyPlugin here, so bare URLs in the text stay plain; only markdown or HTML
    // links reach onLink.
    val markwon = Markwon.builder(context)
        .usePlugin(io.noties.markwon.html.HtmlPlugin.create())
        .usePlugin(object: AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                builder.isLinkUnderlined(false)
            }

            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver { _, link ->
                    onLink(link)
                }
            }
        })
        .build()
    val markdown = text.replace("\n", "<br/>")
    markwon.setMarkdown(this, markdown)
}
