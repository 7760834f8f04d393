/*
 * Compares an old and a new snapshot of chat messages for DiffUtil. Rows match by id, and their
 * contents are judged equal by a comparison chosen per message type, so the adapter rebinds a row
 * only when one of the compared fields differs.
 */
package chat.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.message.RalrivioMessage

class ChatDiffCallback(
    private val oldMessages: List<RalrivioMessage>,
    private val newMessages: List<RalrivioMessage>
) : DiffUtil.Callback() {


    override fun getOldListSize(): Int {
        return oldMessages.size
    }

    override fun getNewListSize(): Int {
        return newMessages.size
    }

    /**
     * The same id means the same row even if its text changed. DiffUtil then calls
     * areContentsTheSame to decide whether that row needs rebinding.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldMessages[oldItemPosition].id == newMessages[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // A position outside either list counts as changed contents instead of throwing.
        if (oldItemPosition < oldMessages.size && newItemPosition < newMessages.size) {
            val oldMessage = oldMessages[oldItemPosition]
            val newMessage = newMessages[newItemPosition]
            // For text messages only these four fields count, so a change in any other field does
            // not trigger a rebind.
            if (oldMessage.textType() && newMessage.textType()) {
                return oldMessage.data == newMessage.data
                        && oldMessage.dataTranslated == newMessage.dataTranslated
                        && oldMessage.translationEnabled == newMessage.translationEnabled
                        && oldMessage.linkPreview == newMessage.linkPreview
            }
            // Poll fields are read through safe calls, so two messages that both have a null poll
            // compare equal on those terms.
            if (oldMessage.pollType() && newMessage.pollType()) {
                return oldMessage.data == newMessage.data
                        && oldMessage.translationEnabled == newMessage.translationEnabled
                        && oldMessage.poll?.question == newMessage.poll?.question
                        && oldMessage.poll?.questionTranslated == newMessage.poll?.questionTranslated
                        && oldMessage.poll?.pollAnswers == newMessage.poll?.pollAnswers
                        && oldMessage.poll?.pollAnswersTranslated == newMessage.poll?.pollAnswersTranslated
            }
            // Other types, and pairs whose two types differ, fall back to the message's own
            // equals.
            return oldMessage == newMessage
        } else {
            return false
        }

    }


}
