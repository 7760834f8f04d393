/*
 * Declares the network calls for polls: fetching one poll by id and voting for an option. Each
 * returns the poll model and is declared to throw BaseException.
 */
package app.poll

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.poll.api.model.PollApiModel

interface PollRemoteDataSource {

    @Throws(BaseException::class)
    suspend fun getPoll(pollId: String): PollApiModel

    @Throws(BaseException::class)
    suspend fun votePoll(pollId: String, pollOptionId: String): PollApiModel
}
