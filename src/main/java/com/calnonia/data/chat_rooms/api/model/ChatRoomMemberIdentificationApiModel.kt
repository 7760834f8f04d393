/*
 * Wraps a single member id under the JSON key member_id, internal to its module.
 */
package com.calnonia.data.chat_rooms.api.model

import com.google.gson.annotations.SerializedName

internal data class ChatRoomMemberIdentificationApiModel(

    @SerializedName("member_id")
    val memberId: String
)
