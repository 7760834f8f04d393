package chat

import androidx.lifecycle.viewModelScope
import app.messages.UpdateLastMessageReadUseCase
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.presentation.chat.ChatPresenter

/** The loaded messages without the date headers and the unread separator. */
fun ChatPresenter.currentMessages(): List<RalrivioMessage> =
    messages.toList().filter { it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR }

/**
 * Marks the channel read up to the last loaded message, then clears the marking flag whatever the
 * outcome, so the next check can mark again.
 */
fun ChatPresenter.markLastMessageRead() {
    val lastMessageId = currentMessages().lastOrNull()?.id
    updateLastMessageReadUseCase.execute(
        viewModelScope,
        UpdateLastMessageReadUseCase.UpdateLastMessageReadParams(sectionId ?: spaceId, lastMessageId, true)
    ) { setMarkingAsRead(false) }
}
