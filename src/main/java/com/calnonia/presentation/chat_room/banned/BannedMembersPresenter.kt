/*
 * Backs a screen listing a chat room's banned members. openRoom stores the room id, waits for the
 * logged-in user lookup, then fetches the banned list and passes it, or the error, to the
 * BannedMembersView. Unbanning takes two calls: onRemoveBanClicked only hands the ids to the view,
 * and unbanMember runs the unban and, on success, fetches the list again. Results reach the view
 * through view?, so none are shown while no view is attached.
 */
package com.calnonia.presentation.chat_room.banned

import androidx.lifecycle.viewModelScope
import app.chatroom.usecase.GetBannedMembersForChatRoomUseCase
import app.chatroom.usecase.UnbanChatRoomMemberUseCase
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.user.User
import javax.inject.Inject
import app.analytics.BasePresenter
import app.di3.LoadLoggedUserUseCase
import app.common.resultkit.fold

class BannedMembersPresenter @Inject constructor(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getBannedMembersForChatRoomUseCase: GetBannedMembersForChatRoomUseCase,
    private val unbanChatRoomMemberUseCase: UnbanChatRoomMemberUseCase,
) : BasePresenter<BannedMembersPresenter.BannedMembersView>() {

    /**
     * Set by openRoom and read by every list fetch, so openRoom must run before the list is loaded
     * or a ban is requested.
     */
    private var roomId: String = ""
    private var currentUser: User? = null

    fun openRoom(roomId: String) {
        this.roomId = roomId

        loadUserThen { loadBannedMembers() }
    }

    fun onRemoveBanClicked(member: ChatRoomMember) {
        view?.onUnbanRequested(roomId, member.id)
    }

    /**
     * If either id is null, the call ends without running the unban or reporting an error. The
     * refetch after success uses the stored roomId, not this parameter.
     */
    fun unbanMember(roomId: String?, memberId: String?) {
        if (roomId == null || memberId == null) return

        unbanChatRoomMemberUseCase.execute(
            viewModelScope,
            UnbanChatRoomMemberUseCase.Params(roomId, memberId)
        ) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { loadBannedMembers() }
            )
        }
    }

    private fun loadBannedMembers() {
        getBannedMembersForChatRoomUseCase.execute(
            viewModelScope,
            GetBannedMembersForChatRoomUseCase.GetBannedMembersParams(roomId)
        ) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { view?.showBannedMembers(it) }
            )
        }
    }

    // The callback runs once the user lookup has finished, whether it succeeded or not.
    private fun loadUserThen(callback: () -> Unit) {
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.fold(
                onError = {},
                onValue = { currentUser = it },
                onFinish = {
                    callback.invoke()
                }
            )
        }
    }

    interface BannedMembersView {
        fun showBannedMembers(members: List<ChatRoomMember>)
        fun showError(error: Throwable)
        fun onUnbanRequested(roomId: String, memberId: String)
    }
}
