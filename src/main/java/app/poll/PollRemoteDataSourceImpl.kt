/*
 * Implements the poll remote source by handing each call to PollApi and returning the response's
 * poll field. Callers receive the poll model itself, not the response that wraps it, and
 * exceptions from the API pass through unchanged.
 */
package app.poll

import app.poll.api.PollApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.poll.api.model.PollApiModel

class PollRemoteDataSourceImpl(private val api: PollApi) : PollRemoteDataSource {

    @Throws(BaseException::class)
    override suspend fun getPoll(pollId: String): PollApiModel = api.getPoll(pollId).poll

    @Throws(BaseException::class)
    override suspend fun votePoll(pollId: String, pollOptionId: String): PollApiModel =
        api.votePoll(pollId, pollOptionId).poll
}
