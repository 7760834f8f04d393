/*
 * Forwards both arguments unchanged to BannersService.getBanners and passes the returned call to
 * the inherited execute, which yields the response.
 */
package banners.api

import app.data.base.BaseApi
import com.calnonia.data.banners.api.model.ContentCardApiResponse

class BannersApiImpl(
    private val service: BannersService
): BaseApi(), BannersApi {
    override suspend fun banners(
        userId: String,
        deviceLang: String
    ): ContentCardApiResponse  = execute {
        service.getBanners(userId, deviceLang)
    }
}
