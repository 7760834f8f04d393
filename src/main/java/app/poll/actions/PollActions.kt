package app.poll.actions

import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import poll.usecase.VotePollUseCase

/**
 * Sends the vote for answer in this channel's poll. onVoted gets the answer once the vote is
 * stored; a failure only reaches the view.
 */
fun BrariVexPublicChannelPresenter.vote(poll: Poll, answer: PollAnswer, onVoted: (PollAnswer) -> Unit) {
    val params = VotePollUseCase.VotePollParams(poll.id, answer.id, sectionId.orEmpty())
    votePollUseCase.execute(viewModelScope, params) { result ->
        result.fold({ error -> view?.manageError(error) }, { onVoted(answer) })
    }
}
