/*
 * Loads a chat room's rules through one use case, keeps the room id and loaded rules in fields,
 * and writes new rules through another use case, reporting each outcome to the attached View.
 * loadRoom must run before saveRules, because saveRules sends the stored roomId. isValidRules
 * compares against the last loaded text.
 */
package com.calnonia.presentation.chat_room.rules.edit

import androidx.lifecycle.viewModelScope
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.handleResult
import app.audio2.Logger
import chatroom.GetChatRoomUseCase as GetChatRoomDbViewByIdUseCase
import app.chatroom.usecase.UpdateChatRoomUseCase

class ChatRoomEditRulesPresenter(private val getChatRoomDbViewByIdUseCase: GetChatRoomDbViewByIdUseCase,
                                 private val updateChatRoomUseCase: UpdateChatRoomUseCase) : NewBasePresenter<ChatRoomEditRulesPresenter.View>() {
    interface View {
        fun showRules(rules: String)
        fun showSaved()
        fun showError(error: Throwable)
    }

    private var roomId: String = ""
    private var rules: String = ""

    fun loadRoom(roomId: String) {
        this.roomId = roomId
        getChatRoomDbViewByIdUseCase.execute(
                viewModelScope,
                GetChatRoomDbViewByIdUseCase.Params(roomId)
        ) {
            it.handleResult({
                view?.showError(it)
            }, {
                // A missing room is treated as having empty rules, so the view still receives a
                // string.
                this.rules = it?.rules ?: ""
                view?.showRules(rules)
            })
        }
    }

    override fun onCleared() {
        super.onCleared()
        Logger.log("CHAT_ROOM_PROFILE_EDIT_RULES", "onCleared")
    }

    /**
     * For example, a 249-character text that differs from the loaded rules is valid, while a
     * 250-character text or an unchanged one is rejected.
     */
    fun isValidRules(newRules: String) = newRules != rules && newRules.length < 250

    fun saveRules(rules: String) {
        updateChatRoomUseCase.execute(
                viewModelScope,
                UpdateChatRoomUseCase.Params(roomId = roomId, rules = rules)
        ) {
            it.handleResult({
                view?.showError(it)
            }, {
                view?.showSaved()
            })
        }
    }
}
