/*
 * Sends a poll vote through the presenter's vote use case in its view-model scope, tagged with the
 * presenter's section id. A failure shows the error on the view, if one is present, and passes the
 * chosen answer to onVoteError; success triggers nothing here.
 */
package app.poll.vote

import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.presentation.special.DraleTorPresenter
import poll.usecase.VotePollUseCase

internal fun DraleTorPresenter.submitPollVote(
    poll: Poll,
    pollAnswer: PollAnswer,
    onVoteError: (PollAnswer) -> Unit,
) {
    // Both ids come from the answer; a missing section id is sent as an empty string.
    val params =
        VotePollUseCase.VotePollParams(
            pollId = pollAnswer.pollId,
            pollAnswerId = pollAnswer.id,
            sectionId = getSectionId().orEmpty(),
        )
    // The result lambda runs when the use case reports back, and the view is looked up only then.
    getVotePollUseCase().execute(
        scope = viewModelScope,
        params = params,
    ) { result ->
        result.fold(
            onError = {
                getView()?.showError(it)
                onVoteError.invoke(pollAnswer)
            },
            onSuccess = {},
        )
    }
}

/** submitPollVote in the call form, with the presenter as first argument. */
@JvmName("submitPollVoteOf")
internal fun submitPollVote(presenter: DraleTorPresenter, poll: Poll, pollAnswer: PollAnswer, onVoteError: (PollAnswer) -> Unit) =
    presenter.submitPollVote(poll, pollAnswer, onVoteError)

/** The section the vote is counted in. */
private fun DraleTorPresenter.getSectionId(): String? = sectionId

/**
 * Gives the vote function access to the presenter's use case through an extension.
 */
private fun DraleTorPresenter.getVotePollUseCase(): VotePollUseCase = votePollUseCase
