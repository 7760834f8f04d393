package com.calnonia.data.poll.api.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings and are not parsed here. Only id, question and ralrivioId are
 * required. Answers, counts and ownership may be null.
 */
data class PollApiModel(
    val id: String,
    val question: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("chat_message_id")
    val chatMessageId: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("locked_at")
    val lockedAt: String?,
    @SerializedName("paused_at")
    val pausedAt: String?,
    @SerializedName("finished_at")
    val finishedAt: String?,
    @SerializedName("poll_answers")
    val pollAnswers: List<PollAnswerApiModel>?,
    @SerializedName("total_votes")
    val totalVotes: Int?,
    @SerializedName("owned")
    val owned: Boolean?,
)
