package app.notification

import android.net.Uri

data class ChatNotificationSound(
    val id: String,
    val title: String,
    val uri: String,
    val selected: Boolean = false,
    val channel: String = ""
) {
    /** The selection flag under the name the sound rows read. */
    val isSelected get() = selected

    /**
     * Appends id as a path segment: uri "a/b" with id "7" gives "a/b/7".
     */
    fun toUri(): Uri? = Uri.parse("$uri/$id")
    fun isValid(): Boolean =
        id.isNotEmpty() && uri.isNotEmpty() && (toUri() != null)
}
