package com.calnonia.presentation.chat_room

import app.common.resultkit.Result
import app.common.resultkit.logTagged as logResult

// Logs the result of the update-last-visit use case under the CHAT_ROOM tag
internal object UpdateLastVisitLogger : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        // Only logs the result; it is never passed on or acted upon.
        result.logResult("CHAT_ROOM", "ChatRoomPresenter:: UpdateLastVisitChatRoomUseCase")
    }
}
