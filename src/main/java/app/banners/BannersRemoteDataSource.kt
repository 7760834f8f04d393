/*
 * Network contract for banners: fetch content cards for a placement or dismiss one by id, both
 * with an access token and declared to throw BaseException.
 */
package app.banners

import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.banner.ContentCardModel

interface BannersRemoteDataSource {
    
    @Throws(BaseException::class)
    suspend fun fetchBanners(accessToken: String, placement: String): List<ContentCardModel>
    
    @Throws(BaseException::class)
    suspend fun dismissBanner(accessToken: String, bannerId: String)
}
