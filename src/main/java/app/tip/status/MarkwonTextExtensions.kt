/*
 * Renders markdown with HTML and auto-linking into a TextView and can route link taps to a
 * callback; the object wrapper makes the same call without one.
 */
package app.tip.status

import android.widget.TextView
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.linkify.LinkifyPlugin

fun TextView.setMarkdownText(text: String, onLinkClick: ((link: String) -> Unit)? = null) {
    val builder: Markwon.Builder = Markwon.builder(context)
        .usePlugin(HtmlPlugin.create())
        .usePlugin(LinkifyPlugin.create())
    onLinkClick?.let {
        builder.usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                // The replaced link resolver hands each tapped link to onLinkClick instead of
                // Markwon's own handling.
                builder.linkResolver { _, link -> onLinkClick.invoke(link) }
            }
        })
    }

    // Markdown treats a single newline as a soft break, so newlines become br tags that HtmlPlugin
    // renders; a new Markwon is built on each call.
    builder.build().setMarkdown(this, text.replace("\n", HTML_NEW_LINE))
}

private const val HTML_NEW_LINE = "<br/>"

/** setMarkdownText in the object form the tip preview's analysis text calls. */
object MarkwonTextExtensions {
    fun setFormattedText(view: TextView, text: String) = view.setMarkdownText(text)
}
