/*
 * Implements sign-up by passing the Retrofit SignUpService call to BaseApi.callApi, which turns
 * that Call into the SignUpResponse returned here.
 */
package signup.data

import app.data.base.BaseApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse

class SignUpApiImpl(
    private val service: SignUpService,
) : BaseApi(), SignUpApi {

    @Throws(BaseException::class)
    override suspend fun signUp(request: SignUpRequest): SignUpResponse {
        return callApi { service.signUp(request) }
    }
}
