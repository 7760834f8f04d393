/*
 * Holds one entry used for both read and write; its value, blocked reason and blocked-until date
 * are all nullable.
 */
package com.calnonia.data.chat_rooms.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ChatRoomMemberStatusReadWriteApiModel(

    @SerializedName("value")
    val value: String?,

    @SerializedName("blocked_reason")
    val blockedReason: String?,

    @SerializedName("blocked_until")
    val blockedUntil: Date?
)
