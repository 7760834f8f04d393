/*
 * Declares the sign-up network call, which suspends until the server replies and is annotated to
 * throw BaseException.
 */
package signup.data

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse

interface SignUpApi {

    @Throws(BaseException::class)
    suspend fun signUp(request: SignUpRequest): SignUpResponse

}
