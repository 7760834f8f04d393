package com.calnonia.presentation.chat_rooms.leave

/**
 * The leave-room sheet's choices, sent as their ordinal under "arg.leave_room.option_selected";
 * a missing value reads as 0, UNDEFINED.
 */
enum class LeaveOption {
    UNDEFINED,
    LEAVE,
}

/** The same choices under the name the room list and the sheet use. */
typealias LeaveRoomOption = LeaveOption
