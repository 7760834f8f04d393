package com.calnonia.data.poll.api.model

import R8.c_2

/**
 * Timestamps stay raw strings and are not parsed here. Only id, question and ralrivioId are
 * required. Answers, counts and ownership may be null.
 */
data class PollApiModel(
    val id: String,
    val question: String,
    @c_2("ralrivio_id")
    val ralrivioId: String,
    @c_2("chat_message_id")
    val chatMessageId: String?,
    @c_2("created_at")
    val createdAt: String?,
    @c_2("locked_at")
    val lockedAt: String?,
    @c_2("paused_at")
    val pausedAt: String?,
    @c_2("finished_at")
    val finishedAt: String?,
    @c_2("poll_answers")
    val pollAnswers: List<PollAnswerApiModel>?,
    @c_2("total_votes")
    val totalVotes: Int?,
    @c_2("owned")
    val owned: Boolean?,
)
