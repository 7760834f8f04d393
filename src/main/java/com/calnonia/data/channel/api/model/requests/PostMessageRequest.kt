/*
 * Request body for posting a message: type defaults to the TEXT view type's name, while reference,
 * size, video source and title start null.
 */
package com.calnonia.data.channel.api.model.requests

import com.google.gson.annotations.SerializedName
import com.calnonia.model.message.ChatViewType

data class PostMessageRequest(
    val data: String?,
    val type: String? = ChatViewType.TEXT.name,
    @SerializedName("referenced_message_id")
    var referencedMessageId: String? = null,
    var height: Int? = null,
    var width: Int? = null,
    @SerializedName("video_source")
    var videSource: String? = null,
    var title: String? = null
)
