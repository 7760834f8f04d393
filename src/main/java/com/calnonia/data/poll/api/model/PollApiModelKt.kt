/*
 * Converts API poll and answer models into domain models field by field, and null stays null.
 */
@file:JvmName("PollApiModelKt")

package com.calnonia.data.poll.api.model

import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer

/**
 * The arguments are positional, so their order must match Poll's constructor. A null pollAnswers
 * stays null and is not turned into an empty list.
 */
fun PollApiModel.mapToModel(): Poll = Poll(
    id,
    question,
    "",
    ralrivioId,
    chatMessageId,
    createdAt,
    lockedAt,
    pausedAt,
    finishedAt,
    pollAnswers?.map { it.mapToModel() },
    emptyList(),
    totalVotes,
    owned,
)

fun PollAnswerApiModel.mapToModel(): PollAnswer = PollAnswer(
    id = id,
    pollId = pollId,
    answer = answer,
    createdAt = createdAt,
    percentage = percentage,
    voted = voted,
    votes = votes,
)
