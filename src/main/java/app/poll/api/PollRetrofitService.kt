/*
 * Retrofit endpoint declarations for polls; each method returns an unexecuted Call, and
 * PollApiImpl runs it.
 */
package app.poll.api

import com.calnonia.data.poll.api.model.PollResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PollRetrofitService {
    @GET("/v1/polls/{pollId}")
    fun getPoll(@Path("pollId") pollId: String): Call<PollResponse>

    @POST("/v1/polls/{pollId}/vote/{pollAnswerId}")
    fun votePoll(
        @Path("pollId") pollId: String,
        @Path("pollAnswerId") pollAnswerId: String
    ): Call<PollResponse>
}
