package app.data.base

import app.audio2.logVerbose
import com.calnonia.data.base.api.error.model.BaseError
import app.extensions.logResponse
import app.extensions.toException
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.exception.ConnectionProblemsException
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.base.api.exception.InternetNotReachableException
import com.calnonia.data.base.api.model.EmptyResponse
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import retrofit2.Call

abstract class BaseApi {

    /**
     * Runs the call through retryIO with its defaults. A null result (no attempt made) becomes
     * GenericErrorException, so callers always get the body type.
     */
    suspend fun <T> callApi(block: suspend () -> Call<T>): T =
        retryIO(block = block) ?: throw GenericErrorException()

    /** The same as callApi, under the name the other API classes use. */
    suspend fun <T> executeCall(block: suspend () -> Call<T>): T = callApi(block)

    /** The same as callApi, under the names the remaining API classes use. */
    suspend fun <T> execute(block: suspend () -> Call<T>): T = callApi(block)

    suspend fun <T> request(block: suspend () -> Call<T>): T = callApi(block)

    /** The same as callApi, under the name (and parameter name) the logout API uses. */
    suspend fun <T> apiCall(call: suspend () -> Call<T>): T = callApi(call)

    /** The same as callApi, under the name the poll API uses. */
    suspend fun <T> withRetry(block: suspend () -> Call<T>): T = callApi(block)

    private fun <T> unwrapResponse(call: Call<T>): T {
        val response =  call.execute()
        response.logResponse()
        if (response.isSuccessful) {
            // A successful response without a body yields EmptyResponse in place of T.
            return response.body() ?: EmptyResponse() as T
        }
        throw response.toException() ?: GenericErrorException()
    }

    /**
     * Executes the call, retrying failed attempts with a delay that grows by
     * [multiplier] and is capped at [maxDelay]. The last attempt runs unguarded.
     */
    suspend fun <T> retryIO(
        maxAttempts: Int = 3,
        initialDelay: Long = 200L,
        maxDelay: Long = 3000L,
        multiplier: Double = 3.0,
        block: suspend () -> Call<T>
    ): T? {

        var delayMillis = initialDelay

        repeat(maxAttempts) { attempt ->

            try {
                // block() is called on every attempt because a Retrofit Call can execute only
                // once.
                return unwrapResponse(block())
            }catch (basExceptione: BaseException){
                // BaseException is rethrown at once, with no retry or delay.
                throw basExceptione
            } catch (connectionProblems: UnknownHostException) {
                // UnknownHostException is an IOException, so this branch must stay above the
                // IOException one.
                logVerbose("NEW_API","ERROR:: $attempt :: $delayMillis :: $connectionProblems")
                if (attempt == maxAttempts-1){
                    throw InternetNotReachableException(BaseError(detail = connectionProblems.localizedMessage))
                }
            }catch (connectionProblems: IOException){
                logVerbose("NEW_API","ERROR:: $attempt :: $delayMillis :: $connectionProblems")
                if (attempt == maxAttempts-1){
                    throw ConnectionProblemsException(BaseError(detail = connectionProblems.localizedMessage))
                }
            }catch (e: Exception){
                logVerbose("NEW_API","ERROR:: $attempt :: $delayMillis :: $e")
                if (attempt == maxAttempts-1){
                    throw ConnectionProblemsException(BaseError(detail = e.localizedMessage))
                }
            }

            delay(delayMillis)
            // Defaults wait 200 then 600 ms; a fourth attempt would wait 1800, and 5400 caps to
            // 3000.
            delayMillis = (delayMillis * multiplier).toLong().coerceAtMost(maxDelay)
        }

        // Reached only when maxAttempts is zero or less, running the call once with no exception
        // mapping.
        return unwrapResponse(block())
    }
}
