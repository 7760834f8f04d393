/*
 * Extension functions for the chat room presenter that resolve the space, load the logged user and
 * premium state, sync section messages and keep the presenter's fields current from streams. Each
 * one runs a use case in viewModelScope and handles the outcome in result.fold callbacks. Steps
 * are chained through onFinish, so the next step starts whether the previous one succeeded or
 * failed. Later loaders read space, section, sectionId, spaceId and currentUser from the
 * presenter, so ensureSpaceLoaded and loadCurrentUser need to have filled them first; an unset
 * sectionId is sent as "".
 */
package app.dratatix

import androidx.lifecycle.viewModelScope
import app.chatroom.mapping.ChatRoomMemberMapper
import app.chatroom.mapping.ChatRoomMessageMapper
import app.common.resultkit.fold
import app.common.resultkit.log
import app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase
import app.domain.spaces.SpaceByAliasUseCase
import app.extensions.invoke
import app.extensions.named
import app.messages.SyncChatRoomMessagesUseCase
import app.usecase.RefreshChatRoomMemberByIdUseCase
import com.calnonia.data.chat_room_messages.room.model.ChatRoomMessageDataBaseView
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.premium.premiumOngoing
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.shouldShowMessages
import com.calnonia.presentation.brarivex.chat.BrariVexChatRoomPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Resolves the space in order: the cached one, then by spaceId, then by ralrivioName alias. Any
 * load error shows the exception and closes the view, so onLoad never runs.
 */
internal fun BrariVexChatRoomPresenter.ensureSpaceLoaded(onLoad: () -> Unit) {
    if (this.space != null) {
        onLoad()
        return
    }
    // The id path keeps spaceId as it is and fills only space, section and sectionId. A null space
    // on success still calls onLoad, with section and sectionId left null.
    if (spaceId.isNotEmpty()) {
        val params = GetLocalOrRemoteSpaceByIdUseCase.GetSpaceByIdParams(channelId = spaceId)
        localOrRemoteSpaceByIdUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onError = {
                    view?.showException(it)
                    view?.dismiss()
                },
                onValue = { space ->
                    this.space = space
                    section = space?.getSectionByType(requireSectionType())
                    sectionId = section?.id
                    onLoad()
                }
            )
        }
        return
    }
    // Reached only when spaceId is empty. spaceId is filled from the result so that later
    // spaceId-based calls (premium plan, space stream, loadRoom) have an id; a null space leaves
    // it as "".
    val params = SpaceByAliasUseCase.SpaceByAliasParams(ralrivioName = ralrivioName)
    localOrRemoteSpaceByAliasUseCase.execute(viewModelScope, params) { result ->
        result.fold(
            onError = {
                view?.showException(it)
                view?.dismiss()
            },
            onValue = { space ->
                spaceId = space?.id ?: ""
                this.space = space
                section = space?.getSectionByType(requireSectionType())
                sectionId = section?.id
                onLoad()
            }
        )
    }
}

/**
 * A failed user load is silent and leaves currentUser as it was. onFinish still runs, so
 * loadPremiumPlan and then onUserLoaded are always reached.
 */
internal fun BrariVexChatRoomPresenter.loadCurrentUser(onUserLoaded: () -> Unit) {
    getLoggedUserUseCase.execute(viewModelScope) { result ->
        result.fold(
            onError = {},
            onValue = { user ->
                this.currentUser = user
            },
            onFinish = { loadPremiumPlan(onUserLoaded) }
        )
    }
}

internal fun BrariVexChatRoomPresenter.loadPremiumPlan(onPremiumLoaded: () -> Unit) {
    // On error blockedByUser keeps its previous value, and onPremiumLoaded is called either way.
    userLastPremiumUseCase.execute(viewModelScope, params = spaceId) { result ->
        result.fold(
            onError = {},
            onValue = { premiumUserPlan ->
                this.blockedByUser = premiumUserPlan.premiumOngoing()
            },
            onFinish = { onPremiumLoaded() }
        )
    }
}

internal fun BrariVexChatRoomPresenter.loadChatRoomMessages() {
    // Each emitted list of rows goes to manageChatRoomMessagesStream, which keeps the presenter's
    // message state in step with it.
    streamedMessagesUseCase.execute(viewModelScope, params = sectionId ?: "") { result ->
        result.fold(
            onError = { view?.showException(it) },
            onValue = { manageChatRoomMessagesStream(it) }
        )
    }
}

internal fun BrariVexChatRoomPresenter.loadSpaceStream() {
    streamedSpaceByIdUseCase.execute(viewModelScope, spaceId) { result ->
        result.fold(
            onError = {},
            onValue = { manageListenSpaceStream(it) }
        )
    }
}

internal fun BrariVexChatRoomPresenter.loadInitialMessages() {
    val params = SyncChatRoomMessagesUseCase.Params(
        sectionId = sectionId ?: "",
        currentUserId = currentUser?.id,
    )
    // Subscribing in onFinish means the stored messages are still streamed when the remote sync
    // fails.
    syncMessagesUseCase.execute(viewModelScope, params) { result ->
        result.fold(
            onError = { view?.showException(it) },
            onValue = {},
            onFinish = { loadChatRoomMessages() }
        )
    }
}

internal fun BrariVexChatRoomPresenter.loadOlderMessages() {
    // Does nothing when latestMessage is null. The older page is not returned here: it reaches the
    // screen through the message stream that is already collecting.
    latestMessage?.let {
        view?.showLoading()
        val params = SyncChatRoomMessagesUseCase.Params(
            sectionId = sectionId ?: "",
            currentUserId = currentUser?.id,
            latestCreatedAt = it.message.id,
            fetchMessagesOlderThan = true
        )
        syncMessagesUseCase.execute(viewModelScope, params) { result ->
            result.fold(
                onError = { view?.showException(it) },
                onValue = {},
                onFinish = { view?.showProgress() }
            )
        }
    }
}

internal fun BrariVexChatRoomPresenter.manageChatRoomMessagesStream(stream: Flow<List<ChatRoomMessageDataBaseView>>) {
    // connectionJob holds the collector's Job. Rows are dropped in order: moderated messages, then
    // banned members, then rows missing a message or member. For example, three rows where one has
    // moderatedAt set and one has a banned member leave a single message.
    connectionJob = stream
        .named("CHAT_ROOM")
        // Hide moderated messages
        .map { views ->
            views.filter { messageDataBaseView: ChatRoomMessageDataBaseView ->
                messageDataBaseView.message?.moderatedAt == null
            }
        }
        // Hide messages of banned members
        .map { views ->
            views.filter {
                // A row with a null member passes this filter and is dropped by the null check
                // below.
                it.member?.bannedAt == null
            }
        }
        .map {
            it.mapNotNull { messageDataBaseView ->
                val message = messageDataBaseView.message
                val member = messageDataBaseView.member
                if (message == null || member == null) {
                    null
                } else {
                    // currentWriter compares the logged user's id with the member's originalId,
                    // not with its id.
                    ChatRoomListMessage(
                        message = ChatRoomMessageMapper.toMessage(message),
                        member = ChatRoomMemberMapper.toMember(member),
                        currentWriter = (currentUser?.id == member.originalId)
                    )
                }
            }
        }
        .distinctUntilChanged()
        .catch { view?.showException(it) }
        .onEach { messages ->
            this@manageChatRoomMessagesStream.messages.clear()
            // The list is replaced on every distinct emission and is filled even when showMessages
            // is skipped.
            this@manageChatRoomMessagesStream.messages.addAll(messages)
            members.clear()
            val isAdmin = isSpaceAdmin
            // Messages are shown only when the section allows it for the admin and blocked state.
            if (section.shouldShowMessages(isAdmin, isBlockedByUser)) {
                view?.showMessages(this@manageChatRoomMessagesStream.messages)
            }
            members.clear()
            // Members come from the messages, so a member who posted several messages is added
            // once per message.
            members.addAll(messages.mapNotNull { it.member })
            // Here the match is on member.id, unlike currentWriter above, which uses originalId.
            val member = members.firstOrNull { member ->
                member.id == currentUser?.id
            }
            if (member != null) {
                currentMember = member
            } else {
                // When the current user has no message in the visible list, its member record is
                // fetched instead. Missing ids are sent as "".
                val params = RefreshChatRoomMemberByIdUseCase.Params(
                    sectionId = sectionId ?: "",
                    memberId = currentUser?.id ?: ""
                )
                activationUseCase.execute(viewModelScope, params) { result ->
                    result.log(
                        name = "Pusher",
                        desc = "BrariVexChatRoomPresenter " +
                                "onUnbannedMember:: MEMBER $result"
                    )
                    // An error leaves currentMember unchanged.
                    result.fold(
                        onError = {},
                        onValue = { member ->
                            currentMember = member
                        }
                    )
                }
            }
        }.launchIn(viewModelScope)
}

internal fun BrariVexChatRoomPresenter.manageListenSpaceStream(stream: Flow<SpaceModel?>) {
    stream
        .invoke()
        .catch { view?.showException(it) }
        .onEach {
            // Every emission, null included, replaces space and section, and updateChatStatus then
            // applies the new section.
            space = it
            section = it.getSectionByType(requireSectionType())
            updateChatStatus(section)
        }.launchIn(viewModelScope)
}

internal fun BrariVexChatRoomPresenter.loadRoom(onRoomLoaded: () -> Unit) {
    // The result is stored as space, and onRoomLoaded runs after both success and error.
    syncRemoteMessagesUseCase.execute(viewModelScope, spaceId) { result ->
        result.fold(
            onError = { view?.showException(it) },
            onValue = {
                space = it
            },
            onFinish = onRoomLoaded
        )
    }
}
