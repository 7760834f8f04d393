/*
 * Renders a poll message as a question, one answer view per option and a vote count line. Voting
 * works in two steps. A tap first disables every answer view, then hands the vote to onVote along
 * with a callback that re-applies the votable state to all answer views. Each bind also reports
 * the poll as viewed.
 */
package app.chat.holder

import com.calnonia.R
import android.view.View
import androidx.core.view.children
import app.audio3.formatRelativeTime
import app.poll.ui.PollAnswerView
import app.ui.binding.StatsRowBinding
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer

class PollViewHolder(
    v: View,
    private val onMessageClick: ((message: RalrivioMessage) -> Unit)?,
    private val onPollViewed: (messageId: String, pollId: String) -> Unit,
    private val onVote: (poll: Poll, answer: PollAnswer, onAnswerSelected: (PollAnswer) -> Unit) -> Unit
) : ReferencedMessageViewHolder(v) {
    private val binding = StatsRowBinding.bind(v)

    /**
     * This is created once per holder, so every vote passes the same callback instance to onVote.
     */
    private val onAnswerSelected: (PollAnswer) -> Unit = { pollAnswer ->
        markAnswerSelected(pollAnswer)
    }

    fun bind(message: RalrivioMessage?) {
        // If the message is null, or it has no poll, the method returns early. Views not reached
        // keep whatever a previous bind set.
        if (message == null) return

        binding.label.text = formatRelativeTime(message.timestamp) + " "
        val poll = message.poll ?: return
        // Translated text is used only when the message has translation enabled and the poll
        // reports all of its text as translated. The answers below use the same test, so the
        // question and answers stay in one language.
        binding.subtitle.text = if (
            message.translationEnabled && poll.allTextTranslated()
        ) {
            poll.questionTranslated
        } else {
            poll.question
        }

        // The answer views are rebuilt from scratch on each bind. A poll with three answers
        // therefore always ends with three views, even in a recycled row. A null answer list
        // leaves the container empty.
        binding.answerContainer.removeAllViews()
        val pollAnswers = if (
            message.translationEnabled && poll.allTextTranslated()
        ) {
            poll.pollAnswersTranslated ?: emptyList()
        } else {
            poll.pollAnswers ?: emptyList()
        }
        for (pollAnswer in pollAnswers) {
            val answerView = PollAnswerView(binding.root.context)
            answerView.bind(pollAnswer, poll) { answer ->
                voteAndReset(poll, answer)
            }
            binding.answerContainer.addView(answerView)
        }

        // The total is shown only when poll.owned() is true. getQuantityString picks the plural
        // form from totalVotes and fills in that same number, so 1 gives the singular form and 5
        // the plural.
        binding.count.text = if (poll.owned()) {
            binding.root.context.resources.getQuantityString(
                R.plurals.vote_count, poll.totalVotes(), poll.totalVotes()
            )
        } else {
            binding.root.context.resources.getString(R.string.counts_hidden)
        }

        // Returning true consumes the long press, even when onMessageClick is null.
        binding.root.setOnLongClickListener {
            onMessageClick?.invoke(message)
            return@setOnLongClickListener true
        }

        // The message's data is passed as the poll id. Because this runs on every bind, a rebind
        // reports the view again.
        onPollViewed(message.id, message.data)
    }

    private fun markAnswerSelected(answer: PollAnswer) {
        // Only PollAnswerView children are updated; any other child of the container is skipped.
        val pollAnswerViews = binding.answerContainer.children.filter { pollAnswerView ->
            pollAnswerView is PollAnswerView
        }.map { view ->
            view as PollAnswerView
        }
        for (pollAnswerView in pollAnswerViews) {
            pollAnswerView.applyVotableState(answer)
        }
    }

    // Disables every answer view before the vote is passed on.
    private fun voteAndReset(poll: Poll, answer: PollAnswer) {
        val pollAnswerViews = binding.answerContainer.children.filter { pollAnswerView ->
            pollAnswerView is PollAnswerView
        }.map { view ->
            view as PollAnswerView
        }
        for (pollAnswerView in pollAnswerViews) {
            pollAnswerView.disableAnswer()
        }

        // The caller can call onAnswerSelected with an answer, which runs applyVotableState on
        // every answer view.
        onVote(poll, answer, onAnswerSelected)
    }

    fun bindMessage(message: RalrivioMessage?) = bind(message)
}
