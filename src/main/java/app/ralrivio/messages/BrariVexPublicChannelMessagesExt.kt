package app.ralrivio.messages

import androidx.lifecycle.viewModelScope
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.messages.GetSectionMessagesUseCase
import app.messages.GetStreamedMessagesForRalrivioFlowUseCase
import app.messages.LoadMessagesPageUseCase
import app.messages.ProcessLinkPreviewMessagesUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.messages.UpdateLastMessageReadUseCase
import com.calnonia.model.message.ChatViewType
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * How many messages the channel shows at first and asks the server for on each sync.
 */
private const val CHANNEL_PAGE_SIZE = 50

/**
 * Runs onLoaded once the space is known: at once when already loaded, else by id, or by the
 * ralrivio name when no id was given. The loaded space also sets sectionId for sectionType.
 */
fun BrariVexPublicChannelPresenter.withSpace(onLoaded: () -> Unit) {
    if (space != null) {
        onLoaded()
        return
    }
    val onSpace: (Result<SpaceModel?>) -> Unit = { result ->
        result.fold({ error -> view?.manageError(error) }, { model ->
            if (model != null) {
                space = model
                if (spaceId.isEmpty()) spaceId = model.id
                sectionId = model.getIdForSection(sectionType)
                onLoaded()
            }
        })
    }
    if (spaceId.isNotEmpty()) {
        getLocalOrRemoteSpaceByIdUseCase.execute(
            viewModelScope,
            GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(spaceId),
            onSpace
        )
    } else {
        getLocalOrRemoteSpaceByAliasUseCase.execute(
            viewModelScope,
            SpaceByAliasUseCase.SpaceByAliasParams(ralrivioName),
            onSpace
        )
    }
}

/**
 * Runs block only when the section of this channel is known.
 */
fun BrariVexPublicChannelPresenter.whenChannelAvailable(block: () -> Unit) {
    if (!sectionId.isNullOrEmpty()) block()
}

/**
 * The loaded messages without the header and unread separator rows.
 */
fun BrariVexPublicChannelPresenter.visibleMessages(): List<RalrivioMessage> =
    messages.toList().filter {
        it.viewType != ChatViewType.HEADER && it.viewType != ChatViewType.UNREAD_SEPARATOR
    }

/** The property form of visibleMessages(). */
val BrariVexPublicChannelPresenter.visibleMessages: List<RalrivioMessage>
    get() = visibleMessages()

/**
 * First load: the stored messages of the section are shown, scrolled to the first unread one,
 * then the section is synced with the server.
 */
fun BrariVexPublicChannelPresenter.loadMessages() {
    val section = sectionId
    if (section.isNullOrEmpty()) return
    isLoadingMessages = true
    getUnreadAndReadRalrivioMessagesUseCase.execute(
        viewModelScope,
        GetSectionMessagesUseCase.SectionMessagesParams(section, space)
    ) { result ->
        result.fold({ error -> view?.manageError(error) }, { list ->
            replaceMessages(list)
            val firstUnread = list.indexOfFirst { !it.read }
            view?.loadMessages(list, if (firstUnread > 0) firstUnread else -1)
        }, {
            isLoadingMessages = false
            syncMessages()
        })
    }
}

/**
 * Asks the server for the messages after the last loaded one, then shows the section again with
 * the new ones and marks the last one read. isMarkingAllRead is cleared when the sync ends.
 */
fun BrariVexPublicChannelPresenter.syncMessages() {
    val section = sectionId
    if (section.isNullOrEmpty()) {
        isMarkingAllRead = false
        return
    }
    val params = SyncRemoteMessagesForChannelUseCase.SyncParams.SyncParamsBuilder(
        spaceId = spaceId,
        sectionId = section,
        afterId = visibleMessages().lastOrNull()?.id,
        limit = CHANNEL_PAGE_SIZE,
        ralrivioName = space?.name ?: ralrivioName,
        ralrivioId = space?.id
    ).build()
    view?.showLoading()
    var newestSyncedId: String? = null
    syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params) { result ->
        result.fold({ error -> view?.manageError(error) }, { synced ->
            newestSyncedId = synced.lastOrNull()?.id
            if (synced.isNotEmpty()) {
                processLinkPreviewMessagesUseCase.execute(
                    viewModelScope,
                    ProcessLinkPreviewMessagesUseCase.MessageBatch(synced)
                )
            }
        }, {
            view?.hideLoading()
            isMarkingAllRead = false
            reloadMessages(maxOf(messages.size, CHANNEL_PAGE_SIZE))
            val newestId = newestSyncedId
            if (newestId != null) {
                updateLastMessageReadUseCase.execute(
                    viewModelScope,
                    UpdateLastMessageReadUseCase.UpdateLastMessageReadParams(section, newestId, true)
                )
            } else {
                markLastMessageRead(section)
            }
        })
    }
}

/**
 * Streams the newest count messages of the section into the list. A running stream is replaced.
 */
fun BrariVexPublicChannelPresenter.reloadMessages(count: Int) {
    val section = sectionId
    if (section.isNullOrEmpty()) return
    streamedMessagesJob?.cancel()
    getStreamedMessagesForRalrivioFlowUseCase.execute(
        viewModelScope,
        GetStreamedMessagesForRalrivioFlowUseCase.RalrivioMessagesParams(
            section,
            maxOf(count, CHANNEL_PAGE_SIZE),
            space?.mapToRalrivio()
        )
    ) { result ->
        result.fold({ error -> view?.manageError(error) }, { flow ->
            streamedMessagesJob = flow
                .onEach { list ->
                    replaceMessages(list)
                    view?.showMessages(list)
                    updateUnreadCounter()
                }
                .launchIn(viewModelScope)
        })
    }
}

/**
 * Makes sure messageId is loaded, then scrolls to it. When it is not in the list, the section is
 * synced from the referenced message first. onLoaded runs after the scroll.
 */
fun BrariVexPublicChannelPresenter.loadMessagesAround(
    messageId: String,
    referencedId: String,
    onLoaded: () -> Unit
) {
    if (messages.toList().any { it.id == messageId }) {
        scrollToPendingMessage()
        onLoaded()
        return
    }
    val section = sectionId
    if (section.isNullOrEmpty()) return
    val params = SyncRemoteMessagesForChannelUseCase.SyncParams.SyncParamsBuilder(
        spaceId = spaceId,
        sectionId = section,
        afterId = referencedId.ifEmpty { messageId },
        limit = CHANNEL_PAGE_SIZE,
        ralrivioName = space?.name ?: ralrivioName,
        ralrivioId = space?.id
    ).build()
    syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params) { result ->
        result.fold({ error -> view?.manageError(error) }, { }, {
            getUnreadAndReadRalrivioMessagesUseCase.execute(
                viewModelScope,
                GetSectionMessagesUseCase.SectionMessagesParams(section, space)
            ) { loaded ->
                loaded.fold({ error -> view?.manageError(error) }, { list ->
                    replaceMessages(list)
                    view?.showMessages(list)
                    scrollToPendingMessage()
                    onLoaded()
                })
            }
        })
    }
}

/**
 * Loads the page of messages older than the first one shown and adds it on top.
 */
fun BrariVexPublicChannelPresenter.loadLatestMessages() {
    val section = sectionId
    val first = getFirstMessage()
    if (section.isNullOrEmpty() || first == null || isLoadingMessages) return
    isLoadingMessages = true
    val request = LoadMessagesPageUseCase.MessagesPageRequest(
        spaceId,
        section,
        first,
        space?.name ?: ralrivioName
    ) { page ->
        val older = page.filter { old -> messages.toList().none { it.id == old.id } }
        if (older.isNotEmpty()) {
            replaceMessages(older + messages.toList())
            reloadMessages(messages.size)
        }
    }
    loadMessagesPageUseCase.execute(viewModelScope, request) { result ->
        result.fold({ error -> view?.manageError(error) }, { }, { isLoadingMessages = false })
    }
}

/**
 * Starts the collectors of the real-time message, edit, delete and status events.
 */
fun BrariVexPublicChannelPresenter.listenRealTimeEvents() {
    listenNewMessagesForDB()
}

/**
 * Starts the real-time tip updates of this channel.
 */
fun BrariVexPublicChannelPresenter.listenTipsRealTime() {
    listenTipRealTimeUpdates()
}

private fun BrariVexPublicChannelPresenter.replaceMessages(list: List<RalrivioMessage>) {
    messages.clear()
    messages.addAll(list)
}

/**
 * Tells the server that the newest loaded message of the section has been read.
 */
private fun BrariVexPublicChannelPresenter.markLastMessageRead(section: String) {
    val last = visibleMessages().lastOrNull() ?: return
    updateLastMessageReadUseCase.execute(
        viewModelScope,
        UpdateLastMessageReadUseCase.UpdateLastMessageReadParams(section, last.id, true)
    )
}
