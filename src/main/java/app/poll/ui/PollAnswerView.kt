/*
 * Renders one poll answer as a row whose look depends on the poll's state. The layout is inflated
 * on construction, and bind then picks one of three branches. For a poll the user owns, it shows
 * results with a percentage and a progress bar. For a poll already voted on, it shows results plus
 * a check icon on the chosen answer. Otherwise the row is a clickable choice that passes the
 * answer to onVote. disableAnswer and applyVotableState switch the row's touch feedback and
 * clickability from outside bind.
 */
package app.poll.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setSelectableForeground
import app.tip.status.getResourceColor
import app.ui.binding.ProgressBinding
import com.calnonia.R
import com.calnonia.model.poll.Poll
import com.calnonia.model.poll.PollAnswer

class PollAnswerView(context: Context) : RelativeLayout(context){

    /**
     * Set by inflateBinding from init, so it exists before any other method runs; the inflated
     * layout is attached to this view.
     */
    private lateinit var binding: ProgressBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = ProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Removes the ripple and turns off clicks, focus and the enabled state. applyVotableState
     * restores all four, while bind's open-poll branch sets foreground, clickable and focusable
     * but not isEnabled.
     */
    fun disableAnswer() {
        binding.pollAnswerContainer.foreground = null
        binding.pollAnswerContainer.isClickable = false
        binding.pollAnswerContainer.isFocusable = false
        binding.pollAnswerContainer.isEnabled = false
    }

    /**
     * Re-enables the row only when this answer is not marked voted; for a voted answer the current
     * state is left untouched.
     */
    fun applyVotableState(answer: PollAnswer) {
        if (!answer.voted()) {
            // Resolves the theme's selectableItemBackground attribute to a drawable resource id,
            // so the foreground uses the theme's own ripple.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(
                androidx.appcompat.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            binding.pollAnswerContainer.foreground = context.getDrawable(typedValue.resourceId)
            binding.pollAnswerContainer.isClickable = true
            binding.pollAnswerContainer.isFocusable = true
            binding.pollAnswerContainer.isEnabled = true
        }
    }

    /**
     * onVote is wired to the row only in the branch where the poll is neither owned nor voted.
     */
    fun bind(
        pollAnswer: PollAnswer,
        poll: Poll,
        onVote: (PollAnswer) -> Unit
    ) {
        binding.titleText.text = pollAnswer.getAnswer()

        // Owned is checked before voted, so an owner who also voted lands here: the check goes on
        // the most-voted answer, not on the owner's own choice.
        if (poll.owned()) {
            binding.pollAnswerContainer.foreground = null
            binding.pollAnswerContainer.isClickable = false
            binding.pollAnswerContainer.isFocusable = false
            // No-op listener replaces the vote action
            binding.pollAnswerContainer.setDebouncedClickListener {
            }
            binding.titleText.setTextColor(getResourceColor(R.color.ralrivio_text, context))

            // A null percentage shows as 0; if the value is fractional, toInt truncates it, so
            // 66.7 is shown as "66 %".
            val percentValue: Int = pollAnswer.getPercentage()?.toInt() ?: 0
            binding.pollPercentage.text = "$percentValue %"
            makeVisible(binding.pollPercentage)

            // Only the answer whose id equals the id of the answer that mostVoted returns gets the
            // highlighted bar and the check icon.
            val mostVotedAnswer = poll.mostVoted()
            if (pollAnswer.getId() == mostVotedAnswer?.getId()) {
                // Resource 0 removes the background that the open-poll branch sets.
                binding.pollAnswerContainer.setBackgroundResource(0)
                makeGone(binding.pollNormalVotedProgress)
                makeVisible(binding.pollMostVotedProgress)

                binding.pollMostVotedProgress.setProgress(percentValue)

                // The arguments are left, top, right, bottom, so the icon goes in the right slot
                // and the zeros leave the other slots empty.
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_success_filled,
                    0
                )
            } else {
                binding.pollAnswerContainer.setBackgroundResource(0)
                makeGone(binding.pollMostVotedProgress)
                makeVisible(binding.pollNormalVotedProgress)

                binding.pollNormalVotedProgress.setProgress(pollAnswer.getPercentage()?.toInt() ?: 0)
                // All zeros clear any check icon left from an earlier bind of this view.
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        } else if (poll.voted()) {
            binding.pollAnswerContainer.foreground = null
            binding.pollAnswerContainer.isClickable = false
            binding.pollAnswerContainer.isFocusable = false
            // No-op listener replaces the vote action
            binding.pollAnswerContainer.setDebouncedClickListener {
            }
            binding.titleText.setTextColor(getResourceColor(R.color.ralrivio_text, context))

            if (pollAnswer.voted()) {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_success_filled,
                    0
                )
            } else {
                binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            val percentValue: Int = pollAnswer.getPercentage()?.toInt() ?: 0
            binding.pollPercentage.text = "$percentValue %"
            makeVisible(binding.pollPercentage)

            val mostVotedAnswer = poll.mostVoted()
            // Chooses between the two bars the same way as the owned branch.
            if (pollAnswer.getId() == mostVotedAnswer?.getId()) {
                makeGone(binding.pollNormalVotedProgress)
                makeVisible(binding.pollMostVotedProgress)

                binding.pollMostVotedProgress.setProgress(percentValue)
            } else {
                makeGone(binding.pollMostVotedProgress)
                makeVisible(binding.pollNormalVotedProgress)

                binding.pollNormalVotedProgress.setProgress(pollAnswer.getPercentage()?.toInt() ?: 0)
            }
        } else {
            // Open poll: the row becomes a tappable choice with a ripple foreground and a
            // selectable background, and each debounced tap passes this answer to onVote.
            setSelectableForeground(binding.pollAnswerContainer)
            binding.pollAnswerContainer.setBackgroundResource(R.drawable.selectable_chat_bg)
            binding.pollAnswerContainer.isClickable = true
            binding.pollAnswerContainer.isFocusable = true
            binding.pollAnswerContainer.setDebouncedClickListener {
                onVote.invoke(pollAnswer)
            }
            // The accent colour marks answers still open for voting; the other two branches set
            // ralrivio_text instead.
            binding.titleText.setTextColor(getResourceColor(R.color.ralrivio_purple_century, context))
        }
    }
}
