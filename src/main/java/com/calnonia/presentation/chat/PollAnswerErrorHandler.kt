/*
 * Shows the exception on the view, then still passes the stored answer to onAnswered despite the
 * failure.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.poll.PollAnswer

internal class PollAnswerErrorHandler(private val presenter: ChatPresenter, private val onAnswered: (PollAnswer) -> Unit, private val answer: PollAnswer) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        presenter.view?.showError(it)
        onAnswered(answer)
    }
}
