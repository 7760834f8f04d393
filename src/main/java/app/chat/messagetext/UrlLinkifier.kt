package app.chat.messagetext

import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import java.util.regex.Pattern

object UrlLinkifier : (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        // Without MULTILINE, "^" only matches a URL at the very start of the text. The last
        // character cannot be ".", ",", ";", "!", "?" or ":", so a trailing period stays out of
        // the link.
        val tagPattern1 =
            Pattern.compile("^(https?|ftp|tipsterchat)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
        val schemeUri = "calnonia://"
        Linkify.addLinks(textView, tagPattern1, schemeUri)
    }
}
