/*
 * Pins a child to the parent's top-start corner; MessageTextRow uses it for the quoted message
 * box.
 */
package app.chat.messagetext

import androidx.constraintlayout.compose.ConstrainScope

object StartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
