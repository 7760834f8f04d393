/*
 * Gson target for one poll answer. Only id, pollId and answer are non-null, so the vote stats and
 * timestamp may be absent.
 */
package com.calnonia.data.poll.api.model

import com.google.gson.annotations.SerializedName

data class PollAnswerApiModel(
    val id: String,
    @SerializedName("poll_id")
    val pollId: String,
    val answer: String,
    @SerializedName("created_at")
    val createdAt: String?,
    val percentage: Float?,
    val voted: Boolean?,
    val votes: Int?,
)
