package chat

import com.calnonia.model.message.ChatViewType
import com.calnonia.presentation.special.DraleTorFragment
import ralsavo.appendMediaMessage

// The placeholder rows of the special channel's uploads, keyed by the file's path.

/**
 * The uploading row goes to the end of the list, which scrolls down to it.
 */
fun DraleTorFragment.addPendingUpload(path: String, type: ChatViewType) = appendMediaMessage(path, type)

fun DraleTorFragment.removePendingUpload(path: String, type: ChatViewType) {
    adapter.removeMessage(path, type)
}
