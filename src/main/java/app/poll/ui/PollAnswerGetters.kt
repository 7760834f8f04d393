package app.poll.ui

import com.calnonia.model.poll.PollAnswer

// The answer's fields in the getter form the answer row reads them by.

internal fun PollAnswer.getId(): String = id

internal fun PollAnswer.getAnswer(): String = answer

internal fun PollAnswer.getPercentage(): Float? = percentage
