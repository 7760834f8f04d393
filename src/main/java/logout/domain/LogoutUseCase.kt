/*
 * Use case that logs the user out by delegating to the remote data source. It ignores its params,
 * returns Unit, and is declared to throw BaseException.
 */
package logout.domain

import app.auth.LogoutRemoteDataSource
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.data.base.api.exception.BaseException

class LogoutUseCase(private val logoutRemoteDataSource: LogoutRemoteDataSource) :
    BaseUseCase<Unit, UseCaseParams>() {
    @Throws(BaseException::class)
    override suspend fun run(params: UseCaseParams) {
        logoutRemoteDataSource.logout()
    }
}
