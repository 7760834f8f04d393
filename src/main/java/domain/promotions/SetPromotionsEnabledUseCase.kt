package domain.promotions

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.user.LoggedUser

class SetPromotionsEnabledUseCase(private val dataSource: AuthSession) :
    BaseUseCase<Boolean, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Boolean {
        val isLoggedIn = dataSource.isLoggedIn
        // Promotions are enabled exactly when a session is logged in, and the same flag is
        // returned to the caller.
        LoggedUser.promotionsEnabled = isLoggedIn
        return isLoggedIn
    }
}
