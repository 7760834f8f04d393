/*
 * Changes the user's odds format on the server first, then stores the returned user and the format
 * locally and calls countByFormat on the tips source.
 */
package app.sync

import app.auth.AuthSession
import app.auth.setUser
import app.common.resultkit.BaseUseCase
import app.tip.TipLocalDataSource
import app.user.UserPreferences
import app.user.UserRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.tip.TipOddFormatType

class UpdateTipsOddFormatUseCase(
    private val dataSource: UserPreferences,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val tipsLocalDataSource: TipLocalDataSource,
    private val loginLocalDataSource: AuthSession
) : BaseUseCase<Unit, TipOddFormatType>() {

    @Throws(BaseException::class)
    override suspend fun run(params: TipOddFormatType) {
        UpdateUserRequest(oddsFormat = params).let {
            // If this remote call throws, none of the local writes below run, and invoke delivers
            // the failure to the caller as Result.Error.
            userRemoteDataSource.updateUser(it)
        }.also {
            loginLocalDataSource.setUser(it)
            dataSource.setOddFormat(params)
            tipsLocalDataSource.countByFormat(params)
        }
    }
}
