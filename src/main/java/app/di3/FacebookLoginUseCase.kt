/*
 * Passes the Facebook login request unchanged to the remote login data source and returns its
 * LoginResponse. BaseException from that call propagates to the caller.
 */
package app.di3

import app.auth.LoginRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.login.model.FacebookLoginRequest
import com.calnonia.data.login.model.LoginResponse

class FacebookLoginUseCase(
    private val dataSource: LoginRemoteDataSource,
) : BaseUseCase<LoginResponse, FacebookLoginRequest>() {

    @Throws(BaseException::class)
    override suspend fun run(params: FacebookLoginRequest): LoginResponse {
        return dataSource.loginWithFacebook(params)
    }
}
