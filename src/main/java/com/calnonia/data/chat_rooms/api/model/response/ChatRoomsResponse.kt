/*
 * Chat list response: the list comes from "chats", and recommended chats come from
 * "recommended_chats", which is nullable.
 */
package com.calnonia.data.chat_rooms.api.model.response

import com.google.gson.annotations.SerializedName

import com.calnonia.data.chat_rooms.api.model.ChatRoomApiModel

data class ChatRoomsResponse(
    val chats: List<ChatRoomApiModel>,
    @SerializedName("recommended_chats")
    val recommendedChats: List<ChatRoomApiModel>?,
)
