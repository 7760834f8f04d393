/*
 * Passes the given email string to the remote login data source's logout call. Any BaseException
 * propagates to the caller.
 */
package app.di3

import app.auth.LoginRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.data.base.api.exception.BaseException

class RecoverPasswordUseCase(
    private val dataSource: LoginRemoteDataSource,
) : BaseUseCase<Unit, String>() {

    @Throws(BaseException::class)
    override suspend fun run(params: String) {
        dataSource.logout(
            email = params
        )
    }
}
