/*
 * Reports a failed chat message as a tracked event, building one property map for the BI tracker
 * and one for Firebase from the presenter's room, section and the given message.
 */
package app.dratatix

import com.calnonia.presentation.brarivex.chat.DrataTixPresenter

fun DrataTixPresenter.reset() {
}

/**
 * Null space name, section id and message become empty strings, so both maps always carry every
 * key; the cause goes under additional_info in the first map and under cause in the second.
 */
fun DrataTixPresenter.logMessageFailed(cause: String, message: String? = null) {
    trackEvent(
        trackBIEventUseCase = trackBIEventUseCase,
        eventId = "CHAT_ROOM_MESSAGE_FAILED",
        properties = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (space?.name ?: ""),
            "section_id" to (sectionId ?: ""),
            "additional_info" to cause,
            "message" to (message ?: "")
        ),
        firebaseProperties = mapOf(
            "ralrivio_id" to ralrivioId,
            "ralrivio_name" to (space?.name ?: ""),
            "section_id" to (sectionId ?: ""),
            "message" to (message ?: ""),
            "cause" to cause
        )
    )
}
