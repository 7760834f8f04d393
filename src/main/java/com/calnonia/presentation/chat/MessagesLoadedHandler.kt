/*
 * Merges loaded messages into the presenter's list, drops duplicate ids, sorts by timestamp and
 * shows the list. Then a non-empty source with new messages passes ShowMessagesAction to
 * onMessagesReady, an empty source hides loading and calls showNoMessages and showMessageList, and
 * a non-empty source with no new messages stops there.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.message.RalrivioMessage
import mh.MessageListHelper

internal class MessagesLoadedHandler(
    private val presenter: ChatPresenter,
    private val source: String,
    private val onMessagesReady: (() -> Unit) -> Unit
) : (List<RalrivioMessage>) -> Unit {

    override fun invoke(loadedMessages: List<RalrivioMessage>) {
        val current: List<RalrivioMessage> = MessageListHelper.currentMessages(presenter)
        val combinedMessages: List<RalrivioMessage> = current + loadedMessages
        // distinctBy keeps the first occurrence, so a message already in the current list wins
        // over a loaded copy with the same id.
        val deduplicatedMessages: List<RalrivioMessage> = combinedMessages
            .distinctBy { it.id }

        presenter.messages.clear()
        presenter.messages.addAll(deduplicatedMessages)
        presenter.messages.sortWith(TimestampComparator())
        MessageListHelper.refreshMessageState(presenter)
        presenter.view?.showMessages(presenter.messages)

        if (loadedMessages.isNotEmpty() && source.isNotEmpty()) {
            onMessagesReady(ShowMessagesAction(presenter))
        } else if (source.isEmpty()) {
            presenter.view?.hideLoading()
            presenter.view?.showNoMessages()
            MessageListHelper.showMessageList(presenter)
        }
    }
}
