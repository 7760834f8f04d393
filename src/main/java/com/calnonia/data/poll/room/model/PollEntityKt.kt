/*
 * Converts between the Poll model and PollEntity in both directions, copying each field by name.
 * JvmName fixes the Java class name that holds these extension functions.
 */
@file:JvmName("PollEntityKt")

package com.calnonia.data.poll.room.model

import com.calnonia.model.poll.Poll

/**
 * orEmpty is needed because PollEntity requires a non-null translated answer list, so a null list
 * on the model is stored as an empty list.
 */
fun Poll.mapToEntity() = PollEntity(
    id = id,
    question = question,
    questionTranslated = questionTranslated,
    ralrivioId = ralrivioId,
    chatMessageId = chatMessageId,
    createdAt = createdAt,
    lockedAt = lockedAt,
    pausedAt = pausedAt,
    finishedAt = finishedAt,
    pollAnswers = pollAnswers,
    pollAnswersTranslated = pollAnswersTranslated.orEmpty(),
    totalVotes = totalVotes,
    owned = owned
)

/**
 * Reverse of mapToEntity; a poll saved with a null translated answer list comes back with an empty
 * list, not null.
 */
fun PollEntity.mapToModel() = Poll(
    id = id,
    question = question,
    questionTranslated = questionTranslated,
    ralrivioId = ralrivioId,
    chatMessageId = chatMessageId,
    createdAt = createdAt,
    lockedAt = lockedAt,
    pausedAt = pausedAt,
    finishedAt = finishedAt,
    pollAnswers = pollAnswers,
    pollAnswersTranslated = pollAnswersTranslated,
    totalVotes = totalVotes,
    owned = owned
)
