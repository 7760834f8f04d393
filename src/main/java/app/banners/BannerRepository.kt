/*
 * Contract for banner storage: two live Flow streams of content cards, a one-time read, a batch
 * save and a delete by id.
 */
package app.banners

import com.calnonia.model.banner.ContentCardModel
import kotlinx.coroutines.flow.Flow

interface BannerRepository {
    fun streamAllBanners(): Flow<List<ContentCardModel>>
    fun streamValidInAppBanners(): Flow<List<ContentCardModel>>
    suspend fun saveBanners(banners: List<ContentCardModel>)
    suspend fun deleteBanner(bannerId: String)
    suspend fun getAllBanners(): List<ContentCardModel>
}
