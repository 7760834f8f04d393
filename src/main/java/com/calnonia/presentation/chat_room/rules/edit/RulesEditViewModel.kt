/*
 * Loads a chat room's rules into the view, decides whether edited text may be saved, and sends new
 * rules for the same room. loadRoom must run first, because it records the room id that saveRules
 * sends and the rules that canSaveRules compares against. Both requests run in viewModelScope and
 * report to the attached view, which may be absent, so every view call is null-safe.
 */
package com.calnonia.presentation.chat_room.rules.edit

import androidx.lifecycle.viewModelScope
import chatroom.GetChatRoomUseCase
import app.audio2.logVerbose
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.chatroom.usecase.UpdateChatRoomUseCase

class RulesEditViewModel(
    private val getChatRoomDbViewByIdUseCase: GetChatRoomUseCase,
    private val updateChatRoomUseCase: UpdateChatRoomUseCase,
) : BasePresenter<RulesEditViewModel.RulesEditView>() {

    private var currentRoomId: String = ""
    private var currentRules: String = ""

    fun loadRoom(roomId: String) {
        // Stored before the request starts, so saveRules targets this room even while the load is
        // still running.
        currentRoomId = roomId
        getChatRoomDbViewByIdUseCase.execute(
            scope = viewModelScope,
            params = GetChatRoomUseCase.Params(roomId),
        ) {
            // A missing room is shown as empty rules.
            it.fold(
                onValue = { room ->
                    currentRules = room?.rules ?: ""
                    view?.showRules(currentRules)
                },
                onError = { error ->
                    view?.showError(error)
                },
            )
        }
    }

    fun canSaveRules(newRules: String): Boolean {
        // Example: 249 characters that differ from the loaded rules pass; 250 characters fail, and
        // so does text equal to what was loaded.
        return currentRules != newRules && newRules.length < 250
    }

    fun saveRules(rules: String) {
        updateChatRoomUseCase.execute(
            scope = viewModelScope,
            params = UpdateChatRoomUseCase.Params(
                roomId = currentRoomId,
                rules = rules,
            ),
        ) {
            it.fold(
                onValue = {
                    view?.onRulesUpdated()
                },
                onError = { error ->
                    view?.showError(error)
                },
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        logVerbose("CHAT_ROOM_PROFILE_EDIT_RULES", "onCleared")
    }

    interface RulesEditView {
        fun showRules(rules: String)
        fun showError(error: Throwable)
        fun onRulesUpdated()
    }
}
