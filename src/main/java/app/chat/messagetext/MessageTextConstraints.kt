/*
 * Constraint block for the message body: its start goes on the parent's start and its top 8dp
 * below the preview, else below the quote, else below the parent's top.
 */
package app.chat.messagetext

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class MessageTextConstraints(
    private val hasLinkPreview: Boolean,
    private val linkPreviewRef: ConstrainedLayoutReference,
    private val hasReferencedMessage: Boolean,
    private val referencedRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // With a preview, start and end are both fixed, so fillToConstraints spans the text
            // from the parent's start to the card's end; without one the text keeps its natural
            // width.
            width = if (hasLinkPreview) Dimension.fillToConstraints else Dimension.wrapContent
            if (hasLinkPreview) {
                end.linkTo(linkPreviewRef.end)
            }
            start.linkTo(parent.start)
            top.linkTo(
                when {
                    hasLinkPreview -> linkPreviewRef.bottom
                    hasReferencedMessage -> referencedRef.bottom
                    else -> parent.top
                },
                margin = 8.dp
            )
        }
    }
}
