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
    val params =
        VotePollUseCase.Params(
            pollId = pollAnswer.pollId,
            answerId = pollAnswer.id,
            sectionId = getSectionId().orEmpty(),
        )
    getVotePollUseCase().execute(
        scope = viewModelScope,
        params = params,
    ) { result ->
        result.fold(
            onFailure = {
                getView()?.showError(it)
                onVoteError.invoke(pollAnswer)
            },
            onSuccess = {},
        )
    }
}
