/*
 * Holds one batch of messages together with flags for read state, a change in last message time,
 * and append mode.
 */
package app.chat.actions

import com.calnonia.model.message.RalrivioMessage

data class MessagesBundle(

        val elements: List<RalrivioMessage>,
        val allReads: Boolean,
        val lastMessageTimeIsDifferent: Boolean,
        val shouldAppendMessages: Boolean) {

    /**
     * Prints only the element count, not the messages themselves.
     */
    override fun toString(): String {
        return "MessagesBundle :: " +
                "elements size: ${this.elements.size} - " +
                "allReads::${this.allReads} - " +
                "lastMessageTimeIsDifferent:: ${this.lastMessageTimeIsDifferent} - " +
                "shouldAppendMessages:: ${this.shouldAppendMessages}"
    }
}
