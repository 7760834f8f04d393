/*
 * Wraps the banner id in a SetViewedBannerRequest, posts it with the user id through
 * BannersDismissService, and lets the inherited execute return the raw response body.
 */
package banners.api

import app.data.base.BaseApi
import com.calnonia.data.banners.api.model.SetViewedBannerRequest
import okhttp3.ResponseBody

class BannersDismissApiImpl(
    private val service: BannersDismissService
): BaseApi(), BannersDismissApi {
    override suspend fun setBannerAsDismissed(
        userId: String,
        bannerId: String
    ): ResponseBody = execute {
        service.postDismissedBanner(userId, SetViewedBannerRequest(bannerId))
    }
}
