/*
 * Rejects an empty email or password with GenericErrorException, then logs in through the remote
 * data source and returns its LoginResponse.
 */
package app.di3

import app.auth.LoginRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.error.model.BaseError
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.base.api.exception.GenericErrorException
import com.calnonia.data.login.model.LoginResponse

class LoginUseCase(
    private val dataSource: LoginRemoteDataSource,
) : BaseUseCase<LoginResponse, LoginUseCase.Credentials>() {

    /**
     * Plain holder for the raw login input; it does no trimming or format checks.
     */
    class Credentials(
        val email: String,
        val password: String,
    )

    @Suppress("ThrowsCount")
    @Throws(BaseException::class)
    override suspend fun run(params: Credentials): LoginResponse {
        return when {
            // The checks run in order, so if both fields are empty, only the email error is
            // thrown. Whitespace-only values pass, because isEmpty does not trim.
            params.email.isEmpty() -> {
                throw GenericErrorException(BaseError("", "User name / Email is empty"))
            }
            params.password.isEmpty() -> {
                throw GenericErrorException(BaseError("", "Password is empty"))
            }
            else -> {
                dataSource.login(
                    username = params.email,
                    password = params.password,
                )
            }
        }
    }
}
