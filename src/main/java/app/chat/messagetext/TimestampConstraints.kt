/*
 * Constraint block for the timestamp: natural width, top 8dp under the message body, end on the
 * parent's end and bottom on the parent's bottom.
 */
package app.chat.messagetext

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

class TimestampConstraints(
    private val messageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            width = Dimension.wrapContent
            top.linkTo(messageRef.bottom, margin = 8.dp)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
