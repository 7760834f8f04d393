/*
 * Request body for creating a poll. Gson writes the answers under the poll_answers key.
 */
package com.calnonia.data.poll.api.model

import com.google.gson.annotations.SerializedName

data class CreatePollRequest(
    val question: String,
    @SerializedName("poll_answers")
    val pollAnswers: List<String>,
)
