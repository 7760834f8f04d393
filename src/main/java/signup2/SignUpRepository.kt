/*
 * Defines how a sign-up request is submitted and its response returned, and declares BaseException
 * for Java callers.
 */
package signup2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse

interface SignUpRepository {
    @Throws(BaseException::class)
    suspend fun signUp(user: SignUpRequest): SignUpResponse
}
