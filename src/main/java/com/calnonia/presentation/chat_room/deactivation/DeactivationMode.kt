package com.calnonia.presentation.chat_room.deactivation

/**
 * The choice the deactivation sheet sends back, as an ordinal: UNDEFINED takes no action,
 * DEACTIVATION asks to deactivate the chat room.
 */
enum class DeactivationMode {
    UNDEFINED, DEACTIVATION
}
