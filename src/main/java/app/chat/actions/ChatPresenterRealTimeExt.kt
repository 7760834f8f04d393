package app.chat.actions

import app.audio2.logInfo
import app.audio2.logVerbose
import app.audio2.logWarning
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.common.resultkit.run
import app.extensions.withName
import app.messages.EditedMessageProcessor
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase as GetMessagesUseCase
import app.messages.ProcessNewMessageUseCase
import app.messages.UpdateLastMessageReadUseCase
import app.realtime.usecase2.ListenMessageEventsForSpaceUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.data.realtime.model.RalrivioStatusRealTime
import com.calnonia.model.message.ChannelMessage
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.message.RalrivioMessageExtra
import com.calnonia.model.signals.realtime.messages.EmitMessageDeletedFlow
import com.calnonia.model.signals.realtime.messages.EmitMessageEditedFlow
import com.calnonia.model.signals.realtime.messages.EmitNewMessageFlow
import com.calnonia.model.signals.realtime.ralrivio_status.EmitNewStatusInChannelFlow
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.model.user.User
import com.calnonia.presentation.chat.ChatPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private fun logStatusError(it: Exception) {
    logInfo("Pusher", "onNewStatus::Error::  $it")
}

private fun logStatusSuccess(it: Unit) {
    logInfo("Pusher", "onNewStatus:: $it")
}

private fun logStatusResult(resultValue: Result<Unit>) {
    resultValue.fold(::logStatusError, ::logStatusSuccess)
}

fun ChatPresenter.plugDatabaseAndListen(totalMessages: Int) {
    view?.hideMessages()
    logInfo("Pusher", "\n\nplugDataBaseAndListenFirebase:: $totalMessages\n\n")
    // Loads at least 100 messages: a total of 40 requests 100, while 250 requests 250.
    requestMessages(if (totalMessages <= 100) 100 else totalMessages)
    listenNewMessagesForDB()
}

fun ChatPresenter.requestMessages(limit: Int) {
    messagesUseCase.execute(
        scope = viewModelScope,
        params = GetMessagesUseCase.RalrivioMessagesParams(
            ralrivioId = channelId.orEmpty(),
            count = limit,
            ralrivio = space?.mapToRalrivio()
        )
    ) { resultValue ->
        resultValue.foldWithCompletion(
            { error ->
                view?.manageError(error)
                // The loading flag is reset on error and on completion.
                isLoadingMessages = false
            },
            this::manageDbMessages,
            { isLoadingMessages = false }
        )
    }
}

fun ChatPresenter.fetchUserForLastSeen() {
    lastSeenUseCase.run(viewModelScope) { result ->
        result.fold(this::handleUserError, this::sendLastSeenUpdate)
    }
}

private fun ChatPresenter.handleUserError(it: Exception) {
    // The pending auto scroll is cleared on failure as well as after the update completes.
    isAutoScrollPending = false
    logWarning("updateLastSeenMessage", "::ERROR :: $it", it)
    view?.manageError(it)
}

private fun ChatPresenter.sendLastSeenUpdate(it: User) {
    val remainingMessages = messages.toList()
    val lastMessage = if (remainingMessages.isNotEmpty()) remainingMessages.last() else null
    // The space's own ralrivio, unfollowed spaces and an empty list never mark the last message as
    // read.
    val isRalrivio = it.id == spaceId
    val isFollowed = space?.followed ?: false
    // Falls back to the space's last message only when the public channel has no unread messages.
    val lastMessageId = lastMessage?.id
        ?: if (space?.getUnreadCountForSection(SpaceSectionType.PUBLIC_CHANNEL) == 0) space?.lastMessage?.id else null

    val updateLastSeen = !isRalrivio && remainingMessages.isNotEmpty() && lastMessage != null && isFollowed

    updateLastMessageReadUseCase.execute(
        scope = viewModelScope,
        params = UpdateLastMessageReadUseCase.UpdateLastMessageReadParams(
            sectionId = channelId.orEmpty(),
            messageId = lastMessageId,
            isRead = updateLastSeen
        )
    ) { isAutoScrollPending = false }
}

fun ChatPresenter.updateScrollPosition() {
    scrollToTargetMessage()
}

fun ChatPresenter.groupMessagesByDate(): List<RalrivioMessage> {
    // Real rows are read before the clear, so old headers and separators are dropped and the list
    // can be regrouped repeatedly without duplicating them.
    val dataList = getRealMessages()
    val groupList = dataList.groupBy { customDateTimeFormatter.formatRelativeDate(it.timestamp) }

    messages.clear()
    groupList.forEach { entry ->
        messages.add(
            RalrivioMessage(
                id = "0",
                timestamp = if (entry.value.isNotEmpty()) entry.value[0].timestamp.minus(1) else 0,
                data = entry.key,
                showHeader = true,
                viewType = ChatViewType.HEADER
            )
        )
        messages.addAll(entry.value)
    }

    space?.run {
        if (followed) {
            val haveUnreadMessages = messages.toList().let { messagesList ->
                messagesList.isNotEmpty() && !messagesList.all { it.read }
            }
            // First message that is neither read nor a header/separator row
            val unreadPosition = messages.toList().indexOfFirst {
                !(it.read || it.viewType == ChatViewType.HEADER || it.viewType == ChatViewType.UNREAD_SEPARATOR)
            }
            if (unreadPosition > -1 && haveUnreadMessages) {
                // Inserted at the first unread row's index, which places the separator directly
                // above it.
                messages.add(
                    index = unreadPosition,
                    element = RalrivioMessage(
                        id = "1",
                        timestamp = messages[unreadPosition].timestamp.plus(1),
                        data = "unread",
                        showHeader = true,
                        viewType = ChatViewType.UNREAD_SEPARATOR
                    )
                )
            }
        }
    }
    return messages
}

fun ChatPresenter.listenNewMessagesForDB() {
    newMessageJob = EmitNewMessageFlow.flow
        .withName("Pusher")
        .onEach { onNewMessage(it) }
        .launchIn(viewModelScope)

    editedMessageJob = EmitMessageEditedFlow.flow
        .withName("Pusher")
        .onEach { onMessageEdited(it) }
        .launchIn(viewModelScope)

    deletedMessageJob = EmitMessageDeletedFlow.flow
        .withName("Pusher")
        .onEach { onMessageDeleted(it) }
        .launchIn(viewModelScope)

    statusJob = EmitNewStatusInChannelFlow.flow
        .withName("Pusher")
        .onEach { onStatusChanged(it) }
        .launchIn(viewModelScope)

    val listenParams = ListenMessageEventsForSpaceUseCase.ListenParams(
        spaceId = spaceId,
        subscribe = isOwnChannel()
    )
    listenMessageEventsUseCase.run(viewModelScope, listenParams)
}

private fun ChatPresenter.scrollToTargetMessage() {
    val list = messages.toList()
    // Own channels, unfollowed spaces and searches skip the jump to unread; a search opens at the
    // searched id, or at -1 when it is not in the list.
    if (isOwnChannel() || space?.followed == false || searchAlias != null) {
        if (searchAlias != null) {
            val index = list.indexOfFirst { it.id == searchAlias }
            view?.loadMessages(list, index)
            return
        }
        view?.loadMessages(list)
        return
    }
    val unreadIndex = list.indexOfFirst { message -> message.viewType == ChatViewType.UNREAD_SEPARATOR }
    // The index is -1 when no separator was inserted.
    view?.loadMessages(list, unreadIndex)
}

fun ChatPresenter.manageDbMessages(messagesStream: Flow<List<RalrivioMessage>>) {
    dbMessagesJob = messagesStream
        .map { messages -> messages.map { it.copy(ralrivio = space?.mapToRalrivio()) } }
        .flowOn(dispatcher)
        .map { list ->
            val realMessages = getRealMessages()

            // Rows currently shown that are not in the incoming list
            val removedRows = realMessages.subtract(list.toSet())
            val rows = if (removedRows.isNotEmpty()) {
                realMessages.toMutableList().apply { removedRows.forEach { remove(it) } }
            } else {
                realMessages.toMutableList()
            }
            // Incoming rows come first in the union, so when the filter below keeps the first row
            // per id, the incoming version replaces a stale displayed row with the same id.
            val newRows = list.union(rows)
            val seen = hashSetOf<String>()
            val filteredList = newRows.filter { seen.add(it.id) }.toMutableList()
            filteredList.sortBy { it.timestamp }
            // True when the merged list differs in content or order from the rows shown before.
            val nonUpdatedRow = !rows.toTypedArray().contentEquals(filteredList.toTypedArray())
            messages.clear()
            messages.addAll(filteredList.sortedBy { it.timestamp })
            // Rebuilds the date headers and unread separator on top of the merged rows now in
            // messages.
            groupMessagesByDate()
            val allAreRead = messages.toList().let { it.isEmpty() || it.all { message -> message.read } }
            // True when either list is empty or their last timestamps differ, meaning the tail
            // changed.
            val layoutInflatedComplete = list.isEmpty().or(realMessages.isEmpty())
                .or(!((list.isNotEmpty() && realMessages.isNotEmpty()) && (list.last().timestamp == realMessages.last().timestamp)))
            MessagesBundle(
                elements = messages,
                allReads = allAreRead,
                shouldAppendMessages = layoutInflatedComplete,
                lastMessageTimeIsDifferent = nonUpdatedRow
            )
        }
        .withName("ROOM_DB")
        .catch {
            // Reloads using the current row count, which includes header and separator rows.
            view?.manageError(it, true)
            pollJob?.cancel()
            requestMessages(messages.size)
        }
        .onEach { bundle: MessagesBundle ->
            if (messages.isNotEmpty()) view?.hideMessages()
            // An all-read list takes priority and goes through scroll positioning, which also
            // loads the rows, so append is not also shown.
            when {
                bundle.allReads -> updateScrollPosition()
                bundle.shouldAppendMessages -> view?.showMessages(messages)
            }
            // Cleared after the first emission so later database updates do not scroll to the
            // search target again.
            if (searchAlias != null) {
                scrollToMessage(searchAlias, space?.id, false)
                searchAlias = null
            }
        }
        .launchIn(viewModelScope)
}

/**
 * Removes duplicates first, then the synthetic header and separator rows, leaving only real
 * messages.
 */
fun ChatPresenter.getRealMessages() =
    messages.toList().distinct().filter { it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR }.toList()

fun ChatPresenter.onMessageEdited(message: ChannelMessage) {
    val index = messages.indexOfFirst { it.id == message.id }
    // The edited row keeps its position; the edit is still processed when the message is not
    // displayed.
    if (index != -1) {
        val row = messages.removeAt(index)
        messages.add(
            index = index, element = row.copy(
                data = message.data,
                viewType = message.type,
                referencedMessageId = message.referencedMessageId.orEmpty(),
                editedAt = message.editedAt?.time ?: 0,
                extra = RalrivioMessageExtra(
                    height = message.extra?.height,
                    width = message.extra?.width,
                    title = message.extra?.title,
                    videoSource = message.extra?.videoSource,
                    liveRecommendation = message.extra?.liveRecommendation
                )
            )
        )
        logVerbose(msg = "onMessageChanged:: ROWS :$row")
    }
    processEditedMessageUseCase.run(
        scope = viewModelScope,
        params = EditedMessageProcessor.EditedMessageInput(
            text = space?.name,
            message = message
        )
    )
}

fun ChatPresenter.onMessageDeleted(messageId: String) {
    val index = messages.indexOfFirst { it.id == messageId }
    // The view refreshes only when the row was displayed, but the delete use case runs either way.
    if (index != -1) {
        val row = messages.removeAt(index)
        logVerbose(msg = "onMessageRemoved:: ROWS :$row")
        view?.showMessages(messages)
    }
    processDeleteMessageUseCase.execute(viewModelScope, messageId) { result ->
        result.fold(
            { error -> view?.manageError(error) },
            { logVerbose(msg = "onMessageRemoved :: $messageId") })
    }
}

fun ChatPresenter.onNewMessage(message: ChannelMessage) {
    // The message belongs to this space when its channel id matches one of the space's sections.
    val isMessageForSpace = space?.sections.orEmpty().firstOrNull { it.id == message.channelId } != null
    // Computed before the new message is processed; an empty list counts as all read.
    val allMessagesRead = getRealMessages().all { it.read }

    processNewMessageUseCase.run(
        scope = viewModelScope,
        params = ProcessNewMessageUseCase.Input(
            spaceId = spaceId,
            text = space?.name,
            message = message,
            outgoing = allMessagesRead
        )
    )
    if (isMessageForSpace) ralrivioUseCase.run(viewModelScope, message)
}

fun ChatPresenter.onStatusChanged(status: RalrivioStatusRealTime) {
    statusUseCase.execute(viewModelScope, status, ::logStatusResult)
}
