/*
 * Tags a ChatRoomElement as ROOM, CURRENT_RALRIVIO or BANNER.
 */
package com.calnonia.model.chat_room

enum class ChatRoomElementType {

    ROOM,
    CURRENT_RALRIVIO,
    BANNER
}
