/*
 * Carries out sign-up by passing the request straight to SignUpApi and returning its response
 * unchanged. Any exception the API throws reaches the caller.
 */
package signup2

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse
import signup.data.SignUpApi

class SignUpRepositoryImpl(
    private val api: SignUpApi
) : SignUpRepository {
    @Throws(BaseException::class)
    override suspend fun signUp(request: SignUpRequest): SignUpResponse =
        api.signUp(request)
}
