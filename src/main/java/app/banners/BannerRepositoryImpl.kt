/*
 * Serves banners from a DAO and converts entities to and from ContentCardModel with
 * BannerEntityMapper. Each stream converts every list the DAO emits, and writes and deletes go
 * straight to the DAO.
 */
package app.banners

import fb.BannerDao
import app.banners.mapping.BannerEntityMapper
import com.calnonia.model.banner.ContentCardModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class BannerRepositoryImpl(private val bannerDao: BannerDao) : BannerRepository {
    override fun streamAllBanners(): Flow<List<ContentCardModel>> =
        bannerDao.getAllBanners()
            .map { banners ->
                banners.map { BannerEntityMapper.toContentCard(it) }
            }

    /**
     * The DAO query decides which banners count as valid in-app ones; this method only converts
     * each emitted list.
     */
    override fun streamValidInAppBanners(): Flow<List<ContentCardModel>> =
        bannerDao.getInAppBanners()
            .map { banners ->
                val contentCardModels = banners.map { BannerEntityMapper.toContentCard(it) }
                contentCardModels
            }

    override suspend fun saveBanners(banners: List<ContentCardModel>) {
        val bannerEntities = banners.map { BannerEntityMapper.toEntity(it) }
        bannerDao.insert2(bannerEntities)
    }

    override suspend fun deleteBanner(bannerId: String) {
        bannerDao.dismiss(bannerId)
    }

    override suspend fun getAllBanners(): List<ContentCardModel> {
        // first() waits for the DAO flow's first emission and then stops collecting, so callers
        // get a one-time snapshot rather than later updates.
        return bannerDao.getAllBanners().first()
            .map { BannerEntityMapper.toContentCard(it) }
    }
}
