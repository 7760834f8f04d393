/*
 * Fetches content cards for the current user and locale, caches only cards whose ids are not
 * already stored, and recomputes the promotions switch from the fetched list. A failed fetch is
 * logged and treated as an empty list, so the method still returns, and promotions are then turned
 * off.
 */
package banner.usecase

import analytics3.AnalyticsTracker
import app.auth.AuthSession
import app.banners.BannerRepository
import app.banners.BannersRemoteDataSource
import app.common.resultkit.BaseUseCase
import app.info.AppInfo
import com.calnonia.core.exception.custom.RefreshBannersException
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.banner.ContentCardPlacement
import com.calnonia.model.user.LoggedUser
import feature.flag.FeatureFlagSystem

class RefreshBannersUseCase(
    private val remoteDataSource: BannersRemoteDataSource,
    private val localDataSource: BannerRepository,
    private val loginLocalDataSource: AuthSession,
    private val featureFlagSystem: FeatureFlagSystem,
    private val systemData: AppInfo,
    private val crashTracker: AnalyticsTracker
) :
    BaseUseCase<List<ContentCardModel>, RefreshBannersUseCase.Params>() {

    class Params(val forceRefresh: Boolean = false)

    override suspend fun run(params: Params): List<ContentCardModel> {
        /**
         * The session user id is used first and the static LoggedUser id is the fallback; if both
         * are missing, an empty string is sent.
         */
        var userId = loginLocalDataSource.user?.id ?:""
        if(userId.isEmpty())
            userId = LoggedUser.loggedUser?.id ?:""

        val response = try {
            remoteDataSource.fetchBanners(userId, systemData.locale)
        } catch (ex: Exception) {
            crashTracker.logError(
                e = RefreshBannersException(ex.localizedMessage ?: "")
            )
            listOf()
        }
        val cachedIds = localDataSource.getAllBanners().map { it.id }

        //only save new banners from remote !IMPORTANT
        val newRemoteBanners = response.filterNot { cachedIds.contains(it.id) }
        /**
         * With forceRefresh, new cards with INAPP placement are still returned to the caller but
         * are not cached; otherwise every new card is saved.
         */
        if (params.forceRefresh) {
            //saving the new fetched list from remote without the in-app banners
            localDataSource.saveBanners(newRemoteBanners.filter { it.placement != ContentCardPlacement.INAPP })
        } else {
            localDataSource.saveBanners(newRemoteBanners)
        }

        /**
         * Promotions are on when any non-dismissed card has BOOKIES placement and either the flag
         * is on or that card's isTest() holds; with the flag off, only a test BOOKIES card counts.
         */
        val flagEnabled = featureFlagSystem.isTipBookieButtonEnabled()
        response.filter { flagEnabled || it.isTest() }.filter { !it.isDismissed }
            .any { it.placement == ContentCardPlacement.BOOKIES }.also {
            loginLocalDataSource.promotionsEnabled = it
            LoggedUser.promotionsEnabled=it
        }

        return response.toList()
    }

}
