/*
 * Suspending contract for loading a poll and voting on one; both return PollResponse and declare
 * BaseException.
 */
package app.poll.api

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.poll.api.model.PollResponse

interface PollApi {
    @Throws(BaseException::class)
    suspend fun getPoll(tipId: String): PollResponse
    @Throws(BaseException::class)
    suspend fun votePoll(pollId: String, pollAnswerId: String): PollResponse
}
