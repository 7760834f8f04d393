/*
 * Drives the banned-members screen of one chat room. load stores the room id and looks up the
 * logged-in user, then starts streaming the chat room and fetches the banned list. Unbanning takes
 * two steps: onUnbanCLicked hands the room and member ids to the view through requestUnban, and
 * unbanMember takes ids back and reloads the list on success. Every use case error is reported
 * through view.showError.
 */
package com.calnonia.presentation.chat_room.banned

import androidx.lifecycle.viewModelScope
import app.chatroom.usecase.GetStreamedChatRoomsDbViewByIdUseCase
import com.calnonia.model.chat_room.ChatRoom
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import app.extensions.withName as withLogging
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.audio2.Logger
import app.chatroom.usecase.GetBannedMembersForChatRoomUseCase
import app.chatroom.usecase.UnbanChatRoomMemberUseCase
import app.common.resultkit.executeUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.onResult
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase

class ChatRoomProfileBannedPresenter(
    private val getChatRoomByIdUseCase: GetStreamedChatRoomsDbViewByIdUseCase,
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val getBannedMembersUseCase: GetBannedMembersForChatRoomUseCase,
    private val unbanMemberUseCase: UnbanChatRoomMemberUseCase
) : NewBasePresenter<ChatRoomProfileBannedPresenter.View>() {

    /**
     * Stays empty until load sets it; loadChatRoom, loadBannedMembers and onUnbanCLicked all read
     * it, so each of them depends on load having run first.
     */
    private var roomId: String = ""
    /**
     * Holds the job that launchIn returns for the chat room stream, which runs in viewModelScope.
     */
    private var chatRoomStreamJob: Job? = null
    /**
     * Set only when the user lookup succeeds and stays null when it fails.
     */
    private var loggedUser: User? = null

    fun load(roomId: String) {
        this.roomId = roomId
        // The callback runs from onComplete, so the chat room and the banned list load whether or
        // not the user lookup succeeded.
        loadLoggedUser {
            loadChatRoom()
            loadBannedMembers()
        }
    }

    private fun loadLoggedUser(onLoaded: () -> Unit) {
        getLoggedUserUseCase.executeUseCase(
            scope = viewModelScope,
            onResult = {
                handleResult(
                    result = it,
                    onError = {
                        // A failed user lookup is ignored; loading goes on in onComplete
                    },
                    onSuccess = { user ->
                        loggedUser = user
                    },
                    onComplete = {
                        onLoaded()
                    }
                )
            }
        )
    }

    private fun loadChatRoom() {
        // On success the use case result is a flow, which is handed to manageChatRoomStream to be
        // collected.
        getChatRoomByIdUseCase.execute(
            scope = viewModelScope,
            params = GetStreamedChatRoomsDbViewByIdUseCase.Params(roomId),
            onResult = {
                onResult(
                    result = it,
                    onError = {
                        view?.showError(it)
                    },
                    onSuccess = {
                        manageChatRoomStream(it)
                    }
                )
            }
        )
    }

    private fun manageChatRoomStream(flow: Flow<ChatRoom>) {
        // distinctUntilChanged drops a room equal to the one just emitted. Because catch sits
        // before onEach, it sees only errors from upstream; an exception thrown in onChatRoom is
        // not passed to showError.
        chatRoomStreamJob =
            flow
                .withLogging("CHAT_ROOM_PROFILE_BANNED")
                .distinctUntilChanged()
                .catch {
                    view?.showError(it)
                }
                .onEach(::onChatRoom)
                .launchIn(viewModelScope)
    }

    // The stream as the use case gives it: emissions without a room are skipped.
    @JvmName("manageNullableChatRoomStream")
    private fun manageChatRoomStream(flow: Flow<ChatRoom?>) = manageChatRoomStream(flow.filterNotNull())

    private fun onChatRoom(chatRoom: ChatRoom) {

    }

    private fun loadBannedMembers() {
        // Also called again after a successful unban, so the view gets a freshly fetched list each
        // time.
        getBannedMembersUseCase.execute(
            scope = viewModelScope,
            params = GetBannedMembersForChatRoomUseCase.Params(roomId),
            onResult = {
                onResult(
                    result = it,
                    onError = {
                        view?.showError(it)
                    },
                    onSuccess = {
                        view?.showBannedMembers(it)
                    }
                )
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Logged after the base class has done its own cleanup.
        Logger.log("CHAT_ROOM_PROFILE_BANNED", "onCleared")
    }

    fun onUnbanCLicked(member: ChatRoomMember) {
        // Nothing is unbanned here; the current roomId and the member's id go to the view, and the
        // unban only happens if unbanMember is called later.
        view?.requestUnban(
            chatRoomId = roomId,
            userId = member.id
        )
    }

    fun unbanMember(chatRoomId: String?, userId: String?) {
        // If either id is null, the method returns without calling the use case and shows no
        // error.
        if (chatRoomId == null || userId == null) {
            return
        }

        // On success the whole banned list is fetched again instead of removing the member
        // locally.
        unbanMemberUseCase.execute(
            scope = viewModelScope,
            params = UnbanChatRoomMemberUseCase.Params(
                roomId = chatRoomId,
                memberId = userId
            ),
            onResult = {
                onResult(
                    result = it,
                    onError = {
                        view?.showError(it)
                    },
                    onSuccess = {
                        loadBannedMembers()
                    }
                )
            }
        )
    }

    /**
     * Callbacks for errors, for the banned list and for asking to confirm an unban by room and
     * user id.
     */
    interface View {
        fun showError(throwable: Throwable)

        fun showBannedMembers(members: List<ChatRoomMember>)

        fun requestUnban(chatRoomId: String, userId: String)
    }
}
