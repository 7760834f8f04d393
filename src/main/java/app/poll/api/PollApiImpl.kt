/*
 * Implements PollApi by passing each Retrofit Call from PollRetrofitService to BaseApi's
 * withRetry, which yields the PollResponse.
 */
package app.poll.api

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException

class PollApiImpl(private val service: PollRetrofitService) : PollApi, BaseApi() {
    @Throws(BaseException::class)
    override suspend fun getPoll(tipId: String) = withRetry {
        // The tipId is sent as the pollId path segment.
        service.getPoll(tipId)
    }

    @Throws(BaseException::class)
    override suspend fun votePoll(pollId: String, pollAnswerId: String) = withRetry {
        service.votePoll(pollId, pollAnswerId)
    }
}
