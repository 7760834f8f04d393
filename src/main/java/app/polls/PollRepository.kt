/*
 * Declares the suspending contract for poll data: the current user's identity and vote state,
 * loading, storing and closing polls, voting, and posting chat messages tied to a poll. Only the
 * first two methods return a value. Most of the others report outcomes through callback lambdas,
 * so callers must handle results inside those lambdas.
 */
package app.polls

import com.calnonia.data.poll.room.model.PollEntity

interface PollRepository {

    suspend fun loadUserId(): String

    suspend fun hasVoted(pollId: String): Boolean

    suspend fun refresh()

    suspend fun loadPollDetails(
        pollId: String,
        onResult: (String) -> Unit
    )

    suspend fun setPollClosed(pollId: String, closed: Boolean)

    suspend fun fetchPollsByIds(
        ids: List<String>,
        onComplete: (String) -> Unit
    )

    suspend fun submitVote(
        pollId: String,
        selectedOptionIndex: String,
        onResult: (Boolean, Exception?) -> Unit
    )

    suspend fun sendMessage(
        chatId: String,
        pollId: String,
        text: String,
        onSuccess: (String) -> Unit,
        onFailure: (String, Exception) -> Unit
    )

    suspend fun savePolls(polls: List<PollEntity>, onComplete: (List<PollEntity>) -> Unit)
}
