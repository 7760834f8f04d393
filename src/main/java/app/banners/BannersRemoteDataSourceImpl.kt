/*
 * Implements the banner network calls over two API clients, one fetching cards per placement and
 * one recording dismissals.
 */
package app.banners

import app.banners.mapping.BannerApiMapper
import banners.api.BannersApi
import banners.api.BannersDismissApi
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.model.banner.ContentCardModel

class BannersRemoteDataSourceImpl(
    private val api: BannersApi,
    private val apiDismiss: BannersDismissApi,
) : BannersRemoteDataSource {
    @Throws(BaseException::class)
    override suspend fun fetchBanners(accessToken: String, placement: String): List<ContentCardModel> {
        val response = api.banners(accessToken, placement)
        // Each entry in the response's contentCards becomes one model in the same order, so an
        // empty response gives an empty list.
        return response.contentCards.map {
            BannerApiMapper.toContentCard(it)
        }
    }

    @Throws(BaseException::class)
    override suspend fun dismissBanner(accessToken: String, bannerId: String) {
        apiDismiss.setBannerAsDismissed(accessToken, bannerId)
    }
}
