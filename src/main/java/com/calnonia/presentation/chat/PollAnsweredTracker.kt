/*
 * Tracks an "Answered Poll" event with the poll's id, question and chosen answer; the Long result
 * is unused.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer

internal class PollAnsweredTracker(private val poll: Poll, private val answer: PollAnswer, private val presenter: ChatPresenter) : (Long) -> Unit {
    override fun invoke(result: Long) {
        // answer_num is one-based: the second answer gives "2", null pollAnswers gives "1", and an
        // answer not in the list (indexOf -1) gives "0".
        val parameters = mapOf(
            "poll_id" to poll.id,
            "answer_num" to ((poll.pollAnswers?.indexOf(answer) ?: 0) + 1).toString(),
            "question" to poll.question,
            "respuesta" to answer.answer
        )
        presenter.trackEvent(presenter.trackEventUseCaseOf(), "Answered Poll", parameters)
    }
}
