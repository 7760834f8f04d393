/*
 * Gson payload whose count is read from the JSON key "online_members_count".
 */
package com.calnonia.data.realtime.model

import com.google.gson.annotations.SerializedName

data class ChatRoomMembersCountUpdated(
    @SerializedName("online_members_count")
    val count: Int
)
