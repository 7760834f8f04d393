package mh

import chat.currentMessages
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.ChatPresenter

/** The chat presenter's message list steps, for the handlers that load pages. */
object MessageListHelper {
    fun currentMessages(presenter: ChatPresenter): List<RalrivioMessage> = presenter.currentMessages()

    /** Brings the unread badge in line with the loaded messages. */
    fun refreshMessageState(presenter: ChatPresenter) = presenter.updateUnreadCount()

    /** Shows the loaded list. */
    fun showMessageList(presenter: ChatPresenter) {
        presenter.view?.showContent()
    }
}
