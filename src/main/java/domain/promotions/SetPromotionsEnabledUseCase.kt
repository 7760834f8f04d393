package domain.promotions

import app.auth.AuthSession
import app.common.resultkit.BaseUseCase
import app.common.resultkit.UseCaseParams
import com.calnonia.model.user.LoggedUser

class SetPromotionsEnabledUseCase(private val dataSource: AuthSession) :
    BaseUseCase<Boolean, UseCaseParams>() {

    override suspend fun run(params: UseCaseParams): Boolean {
        val promotionsEnabled = dataSource.promotionsEnabled
        // The stored promotions flag is copied to the logged user and returned to the caller.
        LoggedUser.promotionsEnabled = promotionsEnabled
        return promotionsEnabled
    }
}
