package com.calnonia.data.poll.api.model

import R8.c_2

/**
 * Answers go out as plain strings in order. The id, counts and timestamps of PollAnswerApiModel
 * are not sent.
 */
data class CreatePollRequest(
    val question: String,
    @c_2("poll_answers")
    val pollAnswers: List<String>,
)
