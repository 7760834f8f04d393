/*
 * Constraint block for the link preview card: its start edge goes on the parent's start, and its
 * top goes on the quoted message's bottom when a quote is shown, otherwise on the parent's top.
 */
package app.chat.messagetext

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkPreviewConstraints(
    private val hasReferencedMessage: Boolean,
    private val referencedRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(
                if (hasReferencedMessage) referencedRef.bottom else parent.top
            )
        }
    }
}
