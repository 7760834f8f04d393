package app.extensions

import android.net.Uri
import app.tip.status.isAppDomain
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.tip.Tip
import com.calnonia.model.user.LoggedUser
import java.util.Locale

private val alphanumericChars = (('a'..'z') + ('A'..'Z') + ('0'..'9'))

/**
 * Only the first character changes, and an empty string is returned as is.
 */
fun String.capitalizeFirst(): String =
    if (isNotEmpty()) first().let { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + substring(1) else this

/**
 * Removes only lines that are exactly empty or a single space. A line such as "  " is kept.
 */
fun String?.stripBlankLines() =
    orEmpty().split("\n").filterNot { it == "\n" }.filterNot { it == " " }.filterNot { it == "" }.joinToString("\n")

val String.isRalrivioLink: Boolean get() = isNotEmpty() && startsWith("exampleapp://")

/**
 * A missing logged user or ralrivio gives an empty parameter value rather than leaving the
 * parameter out.
 */
fun String.buildChannelMessageUri(message: RalrivioMessage) =
    Uri.parse(this)
        .buildUpon()
        .appendQueryParameter("user_id", LoggedUser.loggedUser?.id.orEmpty())
        .appendQueryParameter("origin", "CHANNEL_MESSAGE")
        .appendQueryParameter("ralrivio_id", message.ralrivio?.id.orEmpty())
        .appendQueryParameter("chat_message_id", message.id)
        .build()
        .toString()

/** The call form of String.buildTipUri: buildTipUri(link, tip). */
@JvmName("buildTipUriOf")
fun buildTipUri(link: String, tip: Tip): String = link.buildTipUri(tip)

/**
 * Links outside the ralrivio domain come back unchanged, with no parameters appended.
 */
fun String.buildTipUri(tip: Tip) =
    if (isAppDomain) Uri.parse(this)
        .buildUpon()
        .appendQueryParameter("user_id", LoggedUser.loggedUser?.id.orEmpty())
        .appendQueryParameter("origin", "TIP")
        .appendQueryParameter("tip_id", tip.id)
        .appendQueryParameter("ralrivio_id", tip.ralrivioId)
        .build()
        .toString()
    else this
