/*
 * Makes @mentions in a text view clickable, each link being the URI built below with the message's
 * ralrivio id and name, its section id and the mention text appended.
 */
package app.chat.messagetext

import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import com.calnonia.model.message.RalrivioMessage
import java.util.regex.Pattern

class MentionLinkifier(private val message: RalrivioMessage) : (AppCompatTextView) -> Unit {
    override fun invoke(textView: AppCompatTextView) {
        // At least two characters must follow "@" and the first of them cannot be a digit: "@ab"
        // matches, while "@a" and "@1b" do not.
        val tagPattern = Pattern.compile("\\@[-a-zA-Z+&@_][-a-zA-Z0-9_]+")
        val ralrivioId = message.ralrivio?.id
        val ralrivioName = message.ralrivio?.name
        val sectionId = message.sectionId
        val schemeUri = "calnonia://ralrivio_user?former_ralrivio_id=$ralrivioId" +
                "&former_ralrivio_name=$ralrivioName&section=$sectionId&ralrivio_name="
        // Linkify puts the matched text, "@" included, after this prefix, so the mention becomes
        // the ralrivio_name value.
        Linkify.addLinks(textView, tagPattern, schemeUri)
    }
}
