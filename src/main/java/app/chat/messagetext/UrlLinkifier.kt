package app.chat.messagetext

import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

object UrlLinkifier : (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        // "\b" lets a URL match anywhere in the text, on any line, at a word start. The last
        // character cannot be ".", ",", ";", "!", "?" or ":", so a trailing period stays out of
        // the link.
        val tagPattern1 =
            Pattern.compile("\\b(https?|ftp|tipsterchat)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
        val schemeUri = "calnonia://"
        Linkify.addLinks(textView, tagPattern1, schemeUri)
    }
}
