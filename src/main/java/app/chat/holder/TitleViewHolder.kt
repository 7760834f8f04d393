/*
 * Shows a single line of text as a title row, hiding the whole row when setTitleAndVisibility gets
 * a visibility of 0 and showing it for any other value.
 */
package app.chat.holder

import android.view.View
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.binding.SingleTextBinding

class TitleViewHolder(
    v: View
) : ReferencedMessageViewHolder(v) {

    private val binding = SingleTextBinding.bind(v)

    fun setTitleAndVisibility(title: String, visibility: Int) {
        binding.messageText.text = title

        when (visibility) {
            0 -> binding.root.makeGone()
            else -> binding.root.makeVisible()
        }
    }
}
