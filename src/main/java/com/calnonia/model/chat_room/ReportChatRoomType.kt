/*
 * Report types MESSAGE and USER, with no UNDEFINED value or name parser.
 */
package com.calnonia.model.chat_room

enum class ReportChatRoomType {
    MESSAGE,
    USER
}
