/*
 * Runs sign-up as a use case: run forwards the request to the given SignUpRepository and returns
 * its response unchanged.
 */
package signup

import app.common.resultkit.BaseUseCase
import com.calnonia.data.signup.model.SignUpRequest
import com.calnonia.data.signup.model.SignUpResponse
import signup2.SignUpRepository

class SignUpRepositoryImpl(private val dataSource: SignUpRepository
    ) : BaseUseCase<SignUpResponse, SignUpRequest>() {
    override suspend fun run(params: SignUpRequest): SignUpResponse {
        return dataSource.signUp(params)
    }
}
