package com.calnonia.data.poll.api.model

import R8.c_2

/**
 * The result fields may be null, and mapToModel passes them on unchanged.
 */
data class PollAnswerApiModel(
    val id: String,
    @c_2("poll_id")
    val pollId: String,
    val answer: String,
    @c_2("created_at")
    val createdAt: String?,
    val percentage: Float?,
    val voted: Boolean?,
    val votes: Int?,
)
