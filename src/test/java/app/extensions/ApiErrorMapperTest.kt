/*
 * Checks toException on Retrofit error responses with JSON bodies, under Robolectric with a plain
 * Application. One test covers the gateway status codes; the other covers the error body's type
 * and the generic fallback.
 */
package app.extensions

import com.calnonia.data.base.api.exception.AppDownException
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.base.api.exception.InvalidAccessTokenException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/** Every API call turns an error response into the app's exception through toException (the app-down screen rests on it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiErrorMapperTest {

    /**
     * Builds a failed Response with the given status and body, so each case varies only these two.
     */
    private fun error(code: Int, body: String): Response<Any> =
        Response.error(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun gatewayErrorsMeanAppDownWhateverTheBody() {
        // The body names a known error type, which shows that statuses 502, 503 and 504 win over
        // it.
        val body = """{"error":{"type":"INVALID_CREDENTIALS","detail":"wrong"}}"""
        for (code in listOf(502, 503, 504)) assertTrue(error(code, body).toException() is AppDownException)
        // Status 500 with the same body is not app-down, so only the three gateway codes lead
        // there.
        assertTrue(error(500, body).toException() !is AppDownException)
    }

    @Test
    fun errorTypeSelectsTheExceptionAndUnreadableBodiesFallBackToGeneric() {
        val token = error(401, """{"error":{"type":"INVALID_ACCESS_TOKEN","detail":"expired"}}""").toException()
        assertTrue(token is InvalidAccessTokenException)
        // The body's detail field is carried into the exception's error.
        assertEquals("expired", (token as BaseException).error.detail)
        // An unknown type string falls back to GenericErrorException.
        assertTrue(error(400, """{"error":{"type":"NOT_A_KNOWN_TYPE"}}""").toException() is GenericErrorException)
        // A body that is not JSON also gives GenericErrorException, and its detail starts with the
        // generic label and the status in parentheses.
        val garbled = error(500, "<html>oops</html>").toException() as BaseException
        assertTrue(garbled is GenericErrorException)
        assertTrue(garbled.error.detail!!.startsWith("GENERIC_ERROR (500)"))
    }
}
