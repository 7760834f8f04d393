/*
 * Shows a text message by hosting a Compose MessageTextRow inside a view-based list row. Each bind
 * replaces the hosted content with a composition for the given message. Taps on the message, on
 * its quoted reference and on links are forwarded to callbacks. The message click callback may be
 * null; the other two are required.
 */
package app.chat.holder

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.chat.messagetext.MessageTextRow
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.binding.ComposeHostBinding2
import com.calnonia.model.message.RalrivioMessage

class MessageTextViewHolder(
    v: View,
    private val onMessageClick: ((RalrivioMessage) -> Unit)?,
    private val onReferencedClick: (currentMessageId: String, refMessageId: String) -> Unit,
) : ReferencedMessageViewHolder(v) {
    private val binding = ComposeHostBinding2.bind(v)

    fun bind(
        message: RalrivioMessage,
        onDispatchLink: (RalrivioMessage, String) -> Unit
    ) {
        binding.messageTextContainer.makeGone()
        binding.messageTextContainer.makeVisible()
        // With this strategy the composition is disposed when the view leaves the window or the
        // holder is released from the recycler pool. As a result, compositions do not outlive the
        // row.
        binding.messageTextContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        // Calling setContent again on rebind replaces the previous message's composition instead
        // of adding a second one.
        binding.messageTextContainer.setContent {
            // Keyed on both the callback and the message, the link lambda stays the same object
            // across recompositions until either input changes. When one changes, a new lambda
            // bound to the new message is made.
            val onLinkClick = remember(onDispatchLink, message) {
                {
                        link: String -> onDispatchLink(message, link)
                }
            }
            MessageTextRow(
                message = message,
                modifier = Modifier.fillMaxWidth(),
                onDispatchLink = onLinkClick,
                onMessageClick = { onMessageClick?.invoke(message) },
                onReferenceClick = {
                    onReferencedClick(
                        message.id,
                        message.referencedMessageId,
                    )
                },
            )
        }
    }

    fun bindMessage(message: RalrivioMessage, onDispatchLink: (RalrivioMessage, String) -> Unit) =
        bind(message, onDispatchLink)
}
