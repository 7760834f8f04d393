/*
 * Dismisses a content card by deleting it locally and then telling the remote source, so the card
 * disappears on the device even when the remote call fails; that failure is only logged.
 */
package banner.usecase

import analytics3.AnalyticsTracker
import app.auth.AuthSession
import app.banners.BannerRepository
import app.banners.BannersRemoteDataSource
import app.common.resultkit.BaseUseCase
import com.calnonia.core.exception.custom.SetBannerDismissedException
import com.calnonia.model.user.LoggedUser

class SetBannerAsDismissedUseCase(
    private val remoteDataSource: BannersRemoteDataSource,
    private val localDataSource: BannerRepository,
    private val loginLocalDataSource: AuthSession,
    private val crashTracker: AnalyticsTracker
) :
    BaseUseCase<Unit, SetBannerAsDismissedUseCase.Params>() {
    class Params(val bannerId: String)

    override suspend fun run(params: Params) {

        /**
         * An empty id makes the call a no-op that touches neither store.
         */
        if (params.bannerId.isEmpty())
            return

        var userId = loginLocalDataSource.user?.id ?:""
        if(userId.isEmpty())
            userId = LoggedUser.loggedUser?.id ?:""

        /**
         * The local delete runs first and is not undone if the remote dismiss throws.
         */
        localDataSource.deleteBanner(bannerId = params.bannerId)
        try {
            remoteDataSource.dismissBanner(userId, bannerId = params.bannerId)
        }catch (ex:Exception){
            crashTracker.logError(e = SetBannerDismissedException("$ex - ${ex.localizedMessage ?: ""}"))
        }
    }
}
