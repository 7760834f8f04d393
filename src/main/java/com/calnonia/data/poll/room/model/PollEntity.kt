/*
 * Holds one poll as a flat record with its question, timestamps, answer lists, vote total and
 * ownership flag.
 */
package com.calnonia.data.poll.room.model

import com.calnonia.model.poll.PollAnswer

/**
 * id, question and questionTranslated default to empty strings, but ralrivioId has no default and
 * must always be given.
 */
data class PollEntity(
    val id: String = "",
    val question: String = "",
    val questionTranslated: String = "",
    val ralrivioId: String,
    val chatMessageId: String?,
    val createdAt: String?,
    val lockedAt: String?,
    val pausedAt: String?,
    val finishedAt: String?,
    val pollAnswers: List<PollAnswer>?,
    val pollAnswersTranslated: List<PollAnswer>,
    val totalVotes: Int?,
    val owned: Boolean?
)
