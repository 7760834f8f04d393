package app.main.ext

import app.common.resultkit.log
import app.usecase.UpdateModeratorChangeChatRoomUseCase
import app.usecase.UpdateRalrivioStatusUseCase
import com.calnonia.data.realtime.model.ChatRoomAccessModeUpdated
import com.calnonia.data.realtime.model.ChatRoomActivationRealTime
import com.calnonia.data.realtime.model.ChatRoomModeratorChange
import com.calnonia.data.realtime.model.ChatRoomRalrivioConnected
import com.calnonia.model.chat_room.messages.ChatRoomMessage
import com.calnonia.presentation.main.MainPresenter
import androidx.lifecycle.viewModelScope

/**
 * Member joins and leaves, and sent or received messages, are not acted on in this presenter.
 */
fun MainPresenter.onMemberJoined(memberId: String) {
}

/**
 * The delete result is only logged. The view is not updated here.
 */
fun MainPresenter.onDeleteChatRoomMessage(messageId: String) {
    deleteChatRoomMessageUseCase.execute(viewModelScope, messageId) { result ->
        result.log("Pusher_Rooms", "BrariVexChatRoomPresenter onDeleteChatRoomMessage:: $messageId")
    }
}

fun MainPresenter.onMessageReceived(message: ChatRoomMessage) {
}

fun MainPresenter.onModeratorChange(moderator: ChatRoomModeratorChange) {
    updateModeratorChangeChatRoomUseCase.execute(viewModelScope, UpdateModeratorChangeChatRoomUseCase.Params(moderator)) {
        it.log("Pusher_Rooms", "MainPresenter onModeratorChange")
    }
}

fun MainPresenter.onMessageSent(message: ChatRoomMessage) {
}

/**
 * An access-mode change refreshes by its sectionId, while an activation refreshes by roomId.
 */
fun MainPresenter.onAccessModeUpdate(modeUpdated: ChatRoomAccessModeUpdated) {
    refreshSpaceById(modeUpdated.sectionId)
}

fun MainPresenter.onActivateRoom(roomActivation: ChatRoomActivationRealTime) {
    refreshSpaceById(roomActivation.roomId)
}

/**
 * The connected flag goes through unchanged with the ralrivio id. The outcome is only logged.
 */
fun MainPresenter.onRalrivioConnected(presence: ChatRoomRalrivioConnected) {
    updateRalrivioConnectedForChatRoomUseCase.execute(viewModelScope, UpdateRalrivioStatusUseCase.Params(presence.ralrivioId, presence.connected)) {
        it.log("Pusher_Rooms", "MainPresenter onRalrivioConnected")
    }
}

fun MainPresenter.onMemberLeft(memberId: String) {
}
